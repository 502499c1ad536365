/*
 * Holds one approval record as a Serializable tree: top-level strings plus three lists of nested
 * classes for detail entries, workflow steps and copied users. Every nested class is Serializable
 * too, so the whole graph can go through Java serialization as long as the list implementations
 * are serializable. All fields are public and mutable, and nothing is checked.
 */
package com.talvinor.officeapp.entry;

import java.io.Serializable;
import java.util.List;

public class ApproveBean implements Serializable {

    public String approveName;
    public String createdName;
    public String createdTime;
    public String createdPic;
    public String userApproveStateName;
    public String userApproveName;
    public String approveId;
    public String userNodeName;
    public String updatedTime;
    public String createdBy;
    public String updatedBy;
    public String entId;
    public String id;
    public String userApproveState;
    /**
     * Detail entries, each a name/value pair with its control key and ids. The list is not
     * initialized, so it is null until assigned.
     */
    public List<ApproveUIBean> userApproveDetailsResList;
    public List<WorkflowArrayResListBean> workflowArrayResList;
    public List<UserApproveCcResListBean> userApproveCcResList;

    public static class ApproveUIBean implements Serializable {
        public String userApproveId;
        public String name;
        public String id;
        public String userSuiteControlId;
        public String userSuiteType;
        public String value;
        public String userControlKey;
        public String suiteCode;

        /**
         * ApproveUIBean's only constructor sets just name and value. It declares no no-argument
         * constructor, and its ids, keys and suiteCode stay null until assigned.
         */
        public ApproveUIBean(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    public static class WorkflowArrayResListBean implements Serializable {

        /**
         * Each workflow entry holds one nested history object. That object keeps its start and end
         * times as strings that nothing here parses.
         */
        public WorkflowHistoryBean workflowHistory;
        public String approverId;
        public String id;
        public String approverPicture;
        public String approverName;
        public String entId;
        public String businessKey;


        public static class WorkflowHistoryBean implements Serializable {

            public String imgIds;
            public String assignee;
            public String status;
            public String entId;
            public String id;
            public String content;
            public String businessKey;
            public String endTime;//结束时间

            public String startTime;  //开始时间
        }
    }

    /**
     * Copied-user entries carry their own createdTime, separate from the record's createdTime.
     */
    public static class UserApproveCcResListBean implements Serializable {

        public String createdTime;
        public String id;
        public String userCcId;
        public String userName;
        public String userPic;
        public String userApproveId;
    }
}
