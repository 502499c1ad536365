/*
 * Meeting type entry with its list of meetings. Each MeetingListBean keeps start, end, extension
 * and state as strings. Unlike MeetingBean, neither class is Serializable.
 */
package com.talvinor.officeapp.entry;

import java.util.List;

public class MeetingLineBean {

    public String meetingType;
    public String state;
    public String id;
    public String meetingTimeDelayHours;
    public String entId;
    public List<MeetingListBean> meetingList;
    public String meetingName;

    public static class MeetingListBean {

        public String extendedTime;
        public String meetingEnd;
        public String id;
        public String meetingRoomId;
        public String meetingStart;
        public String meetingState;
    }
}
