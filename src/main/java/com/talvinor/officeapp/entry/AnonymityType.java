/*
 * Extends SelectBean with rule fields. The only constructor sets ruleValue and ruleName, so id,
 * pid and ruleType start at 0 and ruleKey starts null.
 */
package com.talvinor.officeapp.entry;

public class AnonymityType extends SelectBean {

    public int id;
    public int pid;
    public String ruleKey;
    public int ruleType;
    public String ruleValue;
    public String ruleName;

    public AnonymityType(String ruleValue, String ruleName) {
        this.ruleValue = ruleValue;
        this.ruleName = ruleName;
    }
}
