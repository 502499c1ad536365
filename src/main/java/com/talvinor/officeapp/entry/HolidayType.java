/*
 * Leave type entry. The only constructor sets id and ruleName, leaving ruleKey, ruleValue,
 * ruleType and the token and paging strings null.
 */
package com.talvinor.officeapp.entry;

public class HolidayType {

    public String userType;
    public String ruleKey;
    public String token;
    public String offset;
    public String limit;
    public String pid;
    public String timestamp;
    public String id;
    public String openid;
    public String order;
    public String orderBy;
    public String secret;
    public String ruleValue;
    public String v;
    public String ruleName;
    public String ruleType;

    public HolidayType(String id, String ruleName) {
        this.id = id;
        this.ruleName = ruleName;
    }
}
