package com.talvinor.officeapp.entry.request;

import java.util.List;

/**
 * 创建会议请求
 */
public class MeetingRequest {
//         "dicId": "", : 必要 模板id
//         "entId": "",   : 必要 主企业id
//         "meetingAttendeeUserIds": [],
//         "meetingHostReq": {
//         "meetingHostUserId": "" : 必要 会议发起人id
//         },
//         "meetingRecorderReq": {
//         "meetingRecorderUserId": ""  : 必要 会议记录人id
//         },
//         "meetingReq": {
//         "entId": "",                 : 必要 主企业id
//         "meetingCcReqList": [],  : 非必要 抄送人
//         "meetingContent": "",     : 必要 会议主题
//         "meetingEnd": "",                : 必要 会议结束时间
//         "meetingPicId": "",          : 非必要 会议主题图片
//         "meetingRoomId": "",      : 必要 会议室ID
//         "meetingStart": ""                : 必要 会议开始时间
//         },
//         "repeatRemindId": "",     : 非必要 重复提醒主键ID
//         "selectMeetingRoomReq": {
//         "meetingAttendeeCount": ""   : 必要 参加会议人数
//         }

    public String dicId;                                    // 模板id
    /**
     * In this class entId lives only inside meetingReq.
     */
    public MeetingReqBean meetingReq;                       // 发起会议参数对象
    public MeetingHostReqBean meetingHostReq;               // 发起人参数对象
    public MeetingRecorderReqBean meetingRecorderReq;       // 记录人参数对象
    /**
     * The attendee count is a string, not a number.
     */
    public SelectMeetingRoomReqBean selectMeetingRoomReq;   // 参加会议人数，会议室ID参数对象
    /**
     * Null unless set.
     */
    public List<String> meetingAttendeeUserIds;             // 会议参与人id,array
    public String repeatRemindId;                           // 提醒重复信息id

    /**
     * Every field starts null, including the ones marked required above, so callers must fill them
     * before sending.
     */
    public MeetingRequest() {
    }

    /**
     * Times and ids are strings and are passed through as given.
     */
    public static class MeetingReqBean {

        //         "entId": "",                 : 必要 主企业id
//         "meetingCcReqList": [],  : 非必要 抄送人
//         "meetingContent": "",     : 必要 会议主题
//         "meetingEnd": "",                : 必要 会议结束时间
//         "meetingPicId": "",          : 非必要 会议主题图片
//         "meetingRoomId": "",      : 必要 会议室ID
//         "meetingStart": ""                : 必要 会议开始时间

        public String entId;                                        // 主企业id
        public String meetingContent;                               // 会议主题
        public String meetingEnd;                                   // 会议结束时间
        public String meetingPicId;                                 // 会议主题图片
        public String meetingRoomId;                                // 会议室id
        public String meetingStart;                                 // 会议开始时间
        public List<MeetingMinutesCcReqListBean> meetingCcReqList;  // 抄送人信息

        /**
         * Argument order differs from field order: the room id comes second, before the content.
         * The cc list and picture id stay null.
         */
        public MeetingReqBean(String entId, String meetingRoomId, String meetingContent, String meetingStart, String meetingEnd) {
            this.entId = entId;
            this.meetingRoomId = meetingRoomId;
            this.meetingContent = meetingContent;
            this.meetingStart = meetingStart;
            this.meetingEnd = meetingEnd;
        }

        /**
         * This is a different type from RecordRequest.MeetingMinutesCcReqListBean. Its fields are
         * meetingCcUserId and meetingCcUserName, so the two are not interchangeable.
         */
        public static class MeetingMinutesCcReqListBean {

            public String meetingCcUserId;      // 会议记录抄送人id
            public String meetingCcUserName;    // 会议记录抄送人名字

            public MeetingMinutesCcReqListBean(String ccUserId, String ccUserName) {
                this.meetingCcUserId = ccUserId;
                this.meetingCcUserName = ccUserName;
            }
        }
    }

    /**
     * Wraps one id so it is sent as an object with a named field, not a bare string.
     */
    public static class MeetingHostReqBean {
        public String meetingHostUserId;   // 会议发起人id

        public MeetingHostReqBean(String meetingHostUserId) {
            this.meetingHostUserId = meetingHostUserId;
        }
    }

    /**
     * Wraps one id so it is sent as an object with a named field.
     */
    public static class MeetingRecorderReqBean {

        public String meetingRecorderUserId;    // 纪要记录参与人id

        public MeetingRecorderReqBean(String meetingRecorderUserId) {
            this.meetingRecorderUserId = meetingRecorderUserId;
        }
    }

    /**
     * Wraps one value so it is sent as an object with a named field.
     */
    public static class SelectMeetingRoomReqBean {

        public String meetingAttendeeCount;     // 参加会议人数

        public SelectMeetingRoomReqBean(String meetingAttendeeCount) {
            this.meetingAttendeeCount = meetingAttendeeCount;
        }
    }
}
