/*
 * Holds one schedule setting rule, such as a reminder option named "5分钟" with value "5". The
 * constructor fills the key, value, display name and flag.
 */
package com.talvinor.officeapp.entry;

public class ScheduleSetting {


    /**
     * id : 2
     * pid : 0
     * ruleKey : remindType
     * ruleValue : 5
     * ruleName : 5分钟
     * orderBy : 2
     * ruleType : 2
     */

    public String id;
    public String pid;
    public String ruleKey;
    public String ruleValue;
    public String ruleName;
    public String orderBy;
    public String flag;
    public String ruleType;

    /**
     * id, pid, orderBy and ruleType are left null here. flag is the one field that does not appear
     * in the sample rule above.
     */
    public ScheduleSetting(String ruleKey, String ruleValue, String ruleName, String flag) {
        this.ruleKey = ruleKey;
        this.ruleValue = ruleValue;
        this.ruleName = ruleName;
        this.flag = flag;
    }
}
