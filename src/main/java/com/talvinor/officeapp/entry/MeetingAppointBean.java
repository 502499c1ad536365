/*
 * Holds num, startTime and endTime strings. The constructor takes num first, then start and end.
 */
package com.talvinor.officeapp.entry;

import java.io.Serializable;

public class MeetingAppointBean implements Serializable {

    public String startTime;//开始时间
    public String endTime;
    public String num;

    public MeetingAppointBean(String num, String startTime, String endTime) {
        this.num = num;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
