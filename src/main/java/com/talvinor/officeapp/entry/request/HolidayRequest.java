/*
 * Describes a leave application: enterprise, duration, reason, start and end times, type and audit
 * fields, all as strings, plus lists of approvers and of copied recipients for the approval
 * workflow. Each approver or recipient is a nested bean that may itself hold a list of the same
 * bean type, so entries can nest. The nested bean classes are Serializable like the outer class,
 * which Java serialization of a HolidayRequest needs for its list elements.
 */
package com.talvinor.officeapp.entry.request;

import java.io.Serializable;
import java.util.List;

public class HolidayRequest implements Serializable {

    public String entId;                                                 // 主企业id
    public String holidayLength;                                        // 有效期
    public String holidayReason;                                        // 请假原因
    public String holidayStartTime;                                     // 开始时间
    public String holidayEndTime;                                       // 结束时间
    public String holidayType;                                          // 类型
    public String pid;                                                  // 主键id
    /**
     * Ordered approver list sent with the request; it stays null unless assigned, since no default
     * list is created here.
     */
    public List<HolidayWorkflowApproverResBean> holidayWorkflowApproverRes; // 发起流程—审批人参数对象
    public List<HolidayWorkflowCcResBean> holidayWorkflowCcRes;             // 发起流程—抄送人参数对象
    public String createdBy;                                            // 创建人id
    public String createdTime;                                          // 创建日期
    public String updatedBy;                                            // 更新人id
    public String updatedTime;                                          // 更新日期

    /**
     * Approver entry; the three-argument constructor sets name, id and picture, and every other
     * field stays null until assigned.
     */
    public static class HolidayWorkflowApproverResBean implements Serializable {

        public String holidayWorkflowApproverName;             // 审批人名字
        public String holidayWorkflowApproverId;               // 审批人id
        public String holidayWorkflowApproverType;             // 审批人类型:1=UT用户
        public String userPic;
        public String holidayWorkflowId;
        /**
         * Nested approvers of the same bean type, so entries can form a tree; null unless
         * assigned.
         */
        public List<HolidayWorkflowApproverResBean> holidayWorkflowApproverRes;
        public String groupName;
        public String holidayUserType;

        public HolidayWorkflowApproverResBean(String holidayWorkflowApproverName, String holidayWorkflowApproverId, String userPic) {
            this.holidayWorkflowApproverName = holidayWorkflowApproverName;
            this.holidayWorkflowApproverId = holidayWorkflowApproverId;
            this.userPic = userPic;
        }

        /**
         * Leaves every field null, for callers that fill the fields one by one.
         */
        public HolidayWorkflowApproverResBean() {
        }
    }

    /**
     * Copied-recipient entry mirroring the approver bean, but its display name lives in
     * holidayWorkflowCcValue rather than a name field.
     */
    public static class HolidayWorkflowCcResBean implements Serializable {

        public String holidayWorkflowCcValue;             // 抄送人名字
        public String holidayWorkflowCcId;               // 抄送人id
        public String holidayWorkflowCcType;             // 抄送人类型:1=UT用户
        public String userPic;
        public String holidayWorkflowId;
        /**
         * The nested list is named holidayWorkflowCcResList here, unlike
         * holidayWorkflowApproverRes in the approver bean, so field names must not be assumed to
         * match.
         */
        public List<HolidayWorkflowCcResBean> holidayWorkflowCcResList;
        public String groupName;
        public String holidayUserType;

        public HolidayWorkflowCcResBean(String holidayWorkflowCcValue, String holidayWorkflowCcId, String userPic) {
            this.holidayWorkflowCcValue = holidayWorkflowCcValue;
            this.holidayWorkflowCcId = holidayWorkflowCcId;
            this.userPic = userPic;
        }

        public HolidayWorkflowCcResBean() {
        }
    }
}
