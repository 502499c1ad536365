/*
 * Pairs a list item type with an optional calendar entry in serializable fields. The constructor
 * sets only itemType, so type, calendarId, calendarPublicId and calendarRes stay null until
 * assigned.
 */
package com.talvinor.officeapp.entry;

import java.io.Serializable;

public class ScheduleBean implements Serializable{


    /**
     * type : 1
     * itemType : 1
     * calendarId : 1
     * calendarPublicId : 1
     */

    public String type;
    /**
     * An int, unlike the string type field, and the only value the constructor fills.
     */
    public int itemType;
    public String calendarId;
    public String calendarPublicId;
    /**
     * Stays null unless assigned, so code reading it must check for null first.
     */
    public CalendarResBean calendarRes;

    public ScheduleBean(int itemType) {

        this.itemType = itemType;
    }

    /**
     * One calendar entry whose times are text in the sample's "yyyy-MM-dd HH:mm:ss" form. Nothing
     * here parses them or checks that start precedes end.
     */
    public static class CalendarResBean implements Serializable{
        /**
         * id : 2
         * carlendarContent : 着急开
         * carlendarStart : 2020-01-06 16:37:42
         * carlendarEnd : 2020-01-06 17:30:55
         * isThroughout : 2
         * carlendarRemind : 30
         * carlendarNote : 准备PPT
         * carlendarRepeat : 2
         * calendarObject : 1
         * isDel : 2
         * createdTime : 2020-01-04 16:37:42
         * updatedBy : null
         * updatedTime : null
         */

        public String id;
        public String carlendarContent;
        public String carlendarStart;
        public String carlendarEnd;
        /**
         * A flag kept as a string code, with "2" in the sample. Its meaning is not defined here.
         */
        public String isThroughout;
        /**
         * Kept as a string holding a number, "30" in the sample, which callers must parse before
         * using it as a number.
         */
        public String carlendarRemind;
        public String carlendarNote;
        public String carlendarRepeat;
        public String calendarObject;
        public String isDel;
        public String entId;
        public String createdBy;
        public String createdTime;
        public String updatedBy;
        public String updatedTime;
    }
}
