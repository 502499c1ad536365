/*
 * Groups an approval flow's ids with six lists. Four lists are typed List<?>, so their elements
 * can only be read as Object, while workList and controlSuiteDetailResList carry typed beans.
 */
package com.talvinor.officeapp.entry;

import java.util.List;

public class ApproveFlowBean {

    public String approveId;
    public String entId;
    public String userApproveName;
    public String userNodeName;
    public List<?> orgApproveDetailsResList;
    public String nodeId;
    public List<?> workflowArrayResList;
    public List<?> userApproveCcResList;
    public List<?> userApproveDetailsResList;
    public List<ApproveWorkListBean> workList;
    public List<ControlSuiteDetailResListBean> controlSuiteDetailResList;

}
