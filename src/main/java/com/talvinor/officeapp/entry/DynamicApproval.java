/*
 * Approval type definition whose form is a list of ControlSuiteDetailResListBean controls, which
 * may nest.
 */
package com.talvinor.officeapp.entry;

import java.util.List;

public class DynamicApproval {

    public String approveName;
    public String approveGroupId;
    public String entId;
    public String isDel;
    public String picId;
    public List<ControlSuiteDetailResListBean> controlSuiteDetailResList;

}
