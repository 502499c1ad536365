/*
 * Describes an approval's configured approvers and copied users as two lists of nested
 * Serializable beans. Each nested class also holds a list of its own type, so the entries form a
 * tree. Code walking it must recurse and handle child lists that are null, since nothing
 * initializes them.
 */
package com.talvinor.officeapp.entry;

import java.io.Serializable;
import java.util.List;

public class ApproveWorkListBean implements Serializable {

    public String approveId;
    public String entId;
    public List<WorkflowSetCcResListBean> workflowSetCcResList;
    public List<WorkflowSetApproverResListBean> workflowSetApproverResList;

    public static class WorkflowSetCcResListBean implements Serializable {

        public String groupName;
        public String workflowCcValue;
        public String workflowSetId;
        public String workflowCcType;
        public String workflowCcId;
        public String workflowCcPic;
        /**
         * Self-typed child list. This class sets no limit on how deep the nesting goes.
         */
        public List<WorkflowSetCcResListBean> workflowSetCcResList;
    }

    public static class WorkflowSetApproverResListBean implements Serializable{

        public String groupName;
        public String workflowApproverValue;
        public String workflowSetId;
        public String workflowApproverType;
        public String workflowApproverId;
        public String workflowApproverPic;
        public List<WorkflowSetApproverResListBean> workflowSetApproverResList;
    }
}
