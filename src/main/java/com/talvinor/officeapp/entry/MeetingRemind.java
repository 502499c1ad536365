/*
 * Holds one meeting reminder rule as serializable public fields, filled by the constructor from a
 * display name, id and rule value. It extends SelectBean, and every other string field stays null
 * until a caller assigns it.
 */
package com.talvinor.officeapp.entry;

import java.io.Serializable;

public class MeetingRemind extends SelectBean implements Serializable{
    /**
     * Only ruleName, id and ruleValue are set here. orderBy, pid, ruleKey, ruleType and the rest
     * of the fields start as null.
     */
    public MeetingRemind(String ruleName, String id, String ruleValue) {
        this.ruleName = ruleName;
        this.id = id;
        this.ruleValue = ruleValue;
    }

    /**
     * ruleName : 提醒时间
     * ruleValue : 0
     * orderBy : 1
     * pid : 0
     * id : 1
     * ruleKey : remindTime
     * ruleType : 1
     */

    public String ruleName;
    public String ruleValue;
    public String orderBy;
    public String pid;
    public String id;
    public String ruleKey;
    public String ruleType;
    public String token;
    public String timestamp;
    public String order;
    public String v;
    public String limit;
    public String openid;
    public String offset;
    public String secret;
    public String userType;
}
