/*
 * Serializable approval type entry. isDel is kept as a string, not a boolean.
 */
package com.talvinor.officeapp.entry;

import java.io.Serializable;

public class ApproveTypeListBean implements Serializable{

    public String approveName;
    public String approveGroupId;
    public String id;
    public String entId;
    public String isDel;
}
