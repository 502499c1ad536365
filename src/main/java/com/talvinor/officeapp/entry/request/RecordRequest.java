/*
 * Carries a meeting minutes submission: the meeting id, the minutes text, a picture id and the
 * list of people the minutes are copied to, each given by id and display name.
 */
package com.talvinor.officeapp.entry.request;

import java.util.List;

/**
 * 创建记录请求
 */
public class RecordRequest {

    public String meetingId;                                // 纪要-会议ID
    public String meetingMinutesContent;                    // 纪要-正文
    public String meetingMinutesPicId;                      // 纪要-正文图片
    public List<MeetingMinutesCcReqListBean> meetingMinutesCcReqList;   // 纪要-抄送

    public static class MeetingMinutesCcReqListBean {

        public String ccUserId;                   // 纪要-抄送人id
        public String ccUserName;               // 纪要-抄送人名字

        public MeetingMinutesCcReqListBean(String ccUserId, String ccUserName) {
            this.ccUserId = ccUserId;
            this.ccUserName = ccUserName;
        }
    }
}
