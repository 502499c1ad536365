/*
 * Holds a status string and an attendance address string, with no checks.
 */
package com.talvinor.officeapp.entry;

public class AttendanceState {
    public String status;   //状态
        public String attendanceAddress;
}
