/*
 * Describes a schedule action: an int action type plus a copy of a calendar entry's text fields.
 * Only type is set by the constructor, and all the entry fields start null.
 */
package com.talvinor.officeapp.entry;

import java.io.Serializable;

/**
 * 日程操作事件
 */
public class ScheduleEvent implements Serializable {
    public int type;

    public String id;

    public String carlendarContent;

    public String carlendarStart;

    public String carlendarEnd;

    public String isThroughout;

    public String carlendarRemind;

    public String carlendarNote;

    public String carlendarRepeat;

    public String createdBy;

    public String createdTime;

    public String updatedBy;

    public String updatedTime;

    /**
     * Every calendar field stays null, so a caller must fill the entry fields after choosing the
     * action type.
     */
    public ScheduleEvent(int type) {
        this.type = type;
    }
}
