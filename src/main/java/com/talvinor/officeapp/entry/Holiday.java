/*
 * Serializable leave approval entry that links holidayRes to approver fields. offset and limit are
 * ints here, while HolidayBean keeps them as strings.
 */
package com.talvinor.officeapp.entry;

import java.io.Serializable;

public class Holiday implements Serializable {

    public HolidayBean holidayRes;
    public String approverState;
    public String holidayId;
    public String approverTime;
    public String approverContent;
    public String id;
    public String approverUserId;
    public String approverUserName;

    public String timestamp;
    public String openid;
//    审批角色
    public String userType;
    public String token;
    public String secret;
    public String v;
    public int offset;
    public int limit;
    public String order;
}
