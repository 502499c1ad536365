/*
 * Serializable meeting record that ties together a room, host, recorder, attendee list, cc lists,
 * minutes and content entries. Every nested class is Serializable, so the graph serializes as long
 * as MeetingRoom and the list implementations do. meetingCcReqList and meetingCcResList share
 * MeetingCcResListBean; the class keeps them separate and never copies one into the other.
 */
package com.talvinor.officeapp.entry;

import java.io.Serializable;
import java.util.List;

public class MeetingBean implements Serializable {

    public String createdBy;
    public String createdTime;
    public MeetingHostBean meetingHost;
    public String entId;
    public String id;
    public String meetingPicId;
    public String meetingState;
    public MeetingRoom meetingRoom;
    public String updatedBy;
    public String extendedTime;
    /**
     * meetingStart, meetingEnd and extendedTime are strings. Nothing here parses them or checks
     * that the end comes after the start.
     */
    public String meetingStart;
    public String meetingRoomId;
    public String updatedTime;
    public String repeatRemindId;
    public String meetingEnd;
    public SelectMeetingRoomReqBean selectMeetingRoomReq;
    public String meetingContent;
    public MeetingRecorderBean meetingRecorder;
    public String createdName;
    public List<MeetingCcResListBean> meetingCcReqList;
    public List<MeetingCcResListBean> meetingCcResList;
    public List<MeetingAttendeeListBean> meetingAttendeeList;
    public List<MeetingMinutesResListBean> meetingMinutesResList;
    public String cancellationContent;//终止原因
    public MeetingContentResBean meetingContentRes;//内容类型
    /**
     * meetingTipsContent reuses MeetingContentResBean, the same type as meetingContentRes.
     */
    public MeetingContentResBean meetingTipsContent;//备注

    public static class SelectMeetingRoomReqBean implements Serializable {
        public SelectMeetingRoomReqBean(String meetingAttendeeCount) {
            //选择会议室时带人数
            this.meetingAttendeeCount = meetingAttendeeCount;
        }

        /**
         * The attendee count is kept as a string, not a number.
         */
        public String meetingAttendeeCount;
    }

    /**
     * Minutes entries have no constructor, so all their fields start null.
     */
    public static class MeetingMinutesResListBean  implements Serializable{

        public String meetingId;
        public String meetingMinutesContent;
        public String meetingMinutesPicId;
        public String createdTime;
    }

    public static class MeetingCcResListBean  implements Serializable{

        public String meetingCcUserName;
        public String meetingCcUserId;
        public String meetingId;

        /**
         * Argument order is meetingId, user id, user name, which differs from the field order
         * above, so callers must pass arguments by that position.
         */
        public MeetingCcResListBean(String meetingId, String meetingCcUserId, String meetingCcUserName) {
            this.meetingId = meetingId;
            this.meetingCcUserId = meetingCcUserId;
            this.meetingCcUserName = meetingCcUserName;
        }
    }

    public static class MeetingContentResBean implements Serializable {

        public String id;
        public String meetingContent; //参会内容
        public String meetingId;
        public String ruleKey;
        public String ruleName;
        public String ruleValue;

    }

    public static class MeetingAttendeeListBean  implements Serializable{

        public String meetingId;
        public String meetingAttendeeUserName;
        public String id;
        public String meetingAttendeeUserId;

        /**
         * The only constructor leaves id null. Without a no-argument constructor, an entry must be
         * built with these three values.
         */
        public MeetingAttendeeListBean(String meetingId, String meetingAttendeeUserId, String meetingAttendeeUserName) {
            this.meetingId = meetingId;
            this.meetingAttendeeUserId = meetingAttendeeUserId;
            this.meetingAttendeeUserName = meetingAttendeeUserName;
        }
    }

    /**
     * Recorder and host beans declare no constructor, so all their fields start null.
     */
    public static class MeetingRecorderBean  implements Serializable{

        public String meetingId;
        public String meetingRecorderUserId;
        public String meetingRecorderUserName;
        public String id;
    }

    public static class MeetingHostBean  implements Serializable{
        public String meetingId;
        public String id;
        public String meetingHostUserId;
        public String meetingHostUserName;
    }
}
