/*
 * Marks one hour slot on a timeline as booked or not and as enabled or not. Both flags default to
 * false.
 */
package com.talvinor.officeapp.entry;

public class TimeLineBean {

    public String hour;
    public boolean isMeeting;
    public boolean isEnable;

}
