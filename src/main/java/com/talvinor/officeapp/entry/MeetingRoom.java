/*
 * Describes a bookable meeting room: its opening hours, size limits, delay rule, administrator and
 * a list of attached content rules. All of it sits in public serializable fields. Nearly
 * everything is a String, so numeric and flag values keep the text form they arrive in, and
 * neither class here parses or checks them. Each nested MeetingRoomContentListBean entry links
 * back to its room through meetingRoomId.
 */
package com.talvinor.officeapp.entry;

import java.io.Serializable;
import java.util.List;

public class MeetingRoom implements Serializable{


    /**
     * id : 3
     * meetingType : 1
     * updatedTime : null
     * meetingOpenBegin : 08:00
     * meetingOpenEnd : 20:00
     * meetingList : [[8:0], [8:30], [9:0], [9:30], [10:0], [10:30],[11:0],[11:30],[12:0],[12:30], [13:0], [13:30],[14:0],[14:30],[15:0],[15:30][16:0],[16:30],[17:0],[17:30], [18:0], [18:30],[19:0],[19:30],[20:0]]
     * maxMeetingSize : 20
     * minMeetingSize : 3
     * isMeetingTimeDelay : 2
     * meetingTimeDelayHours : 2
     * updatedBy : null
     * createdTime : 1592815688000
     * state : 2
     */

    public String id;
    public String meetingName;
    public String meetingType;
    public String createdBy;
    public String mettingAdminName;
    /**
     * The opening bounds are plain text such as "08:00" and "20:00". Nothing here checks that
     * begin comes before end.
     */
    public String meetingOpenBegin;
    public String meetingOpenEnd;
    /**
     * The bookable time slots are kept as one unparsed string, not a list. Callers must split it
     * themselves.
     */
    public String meetingList;
    public String maxMeetingSize;
    public String minMeetingSize;
    public String isMeetingTimeDelay;
    public String meetingTimeDelayHours;
    public String meetingLocation;
    public String mark;
    public String updatedBy;
    /**
     * A primitive long, unlike the string fields, so it reads 0 rather than null when it was never
     * set.
     */
    public long createdTime;
    public String meetingAdminId;
    public String entId;
    public String meetingInfo;
    public String state;
    public String meetingHours;
    /**
     * Stays null until assigned, because the no-argument constructor does not create a list.
     */
    public List<MeetingRoomContentListBean> meetingRoomContentList;
    /**
     * Also a primitive long, so an unset value reads 0, while the sample above shows updatedTime
     * as null.
     */
    public long updatedTime;

    public String token;
    public String timestamp;
    public String order;
    public String v;
    public String limit;
    public String openid;
    public String offset;
    public String secret;
    public String userType;

    public MeetingRoom() {
    }

    /**
     * One content rule attached to a room. meetingRoomId holds the id of the owning MeetingRoom,
     * and ruleKey and ruleValue carry the rule itself, for example ruleValue "2" in the sample.
     */
    public static class MeetingRoomContentListBean implements Serializable{
        /**
         * id : 3
         * meetingRoomId : 3
         * meetingRoomContent : iuhhxfdghl;
         * ruleName : ruleName
         * ruleKey : favoriteMeetingRoom
         * ruleValue : 2
         */

        public String id;
        public String meetingRoomId;
        public String meetingRoomContent;
        public String ruleName;
        public String ruleKey;
        public String ruleValue;
        public String token;
        public String timestamp;
        public String order;
        public String v;
        public String limit;
        public String openid;
        public String offset;
        public String secret;
        public String userType;

        public MeetingRoomContentListBean() {
        }
    }
}
