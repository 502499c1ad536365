/*
 * Carries one control's suite code, key, id, name and value, all as strings.
 */
package com.talvinor.officeapp.entry;

public class ApproveReq {
    public String suiteCode;
    public String userControlKey;
    public String userSuiteControlId;
    public String name;
    public String value;
}
