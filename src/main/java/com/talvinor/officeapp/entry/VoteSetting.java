package com.talvinor.officeapp.entry;

/**
 * No constructor; all fields stay null until assigned, and ruleValue is kept as text.
 */
public class VoteSetting {


    /**
     * id : 1
     * ruleName : remindTime
     * ruleValue : 5
     * ruleKey : remindTime
     */

    public String id;
    public String ruleName;
    public String ruleValue;
    public String entId;
    public String ruleKey;
}
