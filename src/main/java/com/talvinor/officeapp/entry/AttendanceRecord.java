/*
 * Attendance summary that holds a list of AttendanceBean check-ins, minute values kept as strings,
 * and a list of duty time strings.
 */
package com.talvinor.officeapp.entry;

import java.util.List;

public class AttendanceRecord {

    public List<AttendanceBean> checkinList;
    public String id;
    public String absenteeismLateMinutes;
    public String scheduling;  //排班
    public String isRestDay; //休息日
    public String attendanceName;
    public String seriousLateMinutes;
    public String sysTime;
    public String flightName;
    public String allowLateMinutes;
    public List<String> dutyTime;
}
