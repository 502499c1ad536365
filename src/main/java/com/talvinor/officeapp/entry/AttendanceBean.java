/*
 * Serializable attendance check-in record made of public fields. Alongside the record data it
 * carries fields named token, secret, openid, timestamp, v, limit, offset and order.
 */
package com.talvinor.officeapp.entry;

import java.io.Serializable;

public class AttendanceBean implements Serializable {

    public String checkinTime;
    public String createdBy;
    /**
     * createdTime is the only long field; every other field is a String, including updatedTime and
     * checkinTime. Times in this class therefore come in two forms.
     */
    public long createdTime;
    public String id;
    public String nowCheckinStatus;
    public String updatedBy;
    public String updatedTime;
    public String userId;
    public String absenteeismLateTime;  //旷工时间
    public String remark;   //备注
    public String workTime;  //请假时长
    public String userType;
    public String leftEarlyTime;//早退时间
    public String limit;
    public String token;
    public String offset;
    public String replacement;//顶替班次
    public String timestamp;
    public String openid;
    public String order;
    public String secret;
    public String attendanceName;  //班次名称
    public String seriousLateTime;//严重迟到时长
    public String lateTime;//迟到时长
    /**
     * v, like every field without a comment, is plain text that this class never checks.
     */
    public String v;
    public String checkinOrder;//打卡次数
    public String checkinAddress;//文字位置
    public String checkType;//路线打卡存储1， 定点打卡存储2
    public String apply;//请假
    public String checkStringime;//打卡时间
    public String checkStringype;//打卡类型
    public String checkinStatus;

    public String attendanceAddress;
    public String imgId;
    public String checkinHistory;
}
