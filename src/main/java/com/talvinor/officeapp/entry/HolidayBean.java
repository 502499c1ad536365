/*
 * Serializable leave request holding four lists: progress entries, approvers, cc settings and cc
 * display entries. The approver and cc setting lists reuse nested types from HolidayRequest, so
 * this class depends on that class. For the whole object to serialize, those nested types must be
 * Serializable too.
 */
package com.talvinor.officeapp.entry;

import com.talvinor.officeapp.entry.request.HolidayRequest;

import java.io.Serializable;
import java.util.List;

public class HolidayBean implements Serializable {

//请假进度数据
    public List<HolidayProgessResBean> holidayProgessRes;
    public String userName;
    public String userPic;
    /**
     * holidayLength and the start and end times are strings that nothing here parses or checks.
     */
    public String holidayLength;
    public String holidayState;//状态

    public String holidayType;
    public String holidayStartTime;
    public String holidayReason;
    public String createdBy;
    public String holidayEndTime;
    public String createdTime;
    public String id;
    public String updatedBy;
    public String updatedTime;
    public String nodeName;//部门
    public String holidaytypeName;//请假类型

    public String userType;
    public String token;
    public String secret;
    public String timestamp;
    public String openid;
    public String v;
    public String limit;
    public String offset;
    public String order;
//    holidayWorkflowApproverRes审批信息，holidayWorkflowCcRes抄送信息

    public List<HolidayRequest.HolidayWorkflowApproverResBean> holidayWorkflowApproverRes;
    public List<HolidayRequest.HolidayWorkflowCcResBean> holidayWorkflowCcRes;
    public List<HolidayCcResBean> holidayCcRes;//抄送人----用于查看详情时显示

    public static class HolidayCcResBean implements Serializable{

        public String userPic;
        public String holidayId;
        public String ccUserId;
        public String ccUserName;
    }

    /**
     * HolidayProgessResBean declares only a five-argument constructor, so it has no no-argument
     * one.
     */
    public static class HolidayProgessResBean implements Serializable{

        public String approverContent;
        public String approverState;
        public String approverTime;
        public String approverUserName;
        public String approverPic;
        public String userPic;
        public String stateName;

        /**
         * Arguments set approverUserId, approverUserName, approverTime, stateName and userPic.
         * approverPic, approverContent, approverState, id, holidayId and states stay null. The
         * assignment to approverUserId, declared further down, compiles because fields are in
         * scope throughout the class.
         */
        public HolidayProgessResBean(String approverUserId, String approverUserName, String approverTime, String stateName, String userPic) {
            this.approverUserId = approverUserId;
            this.approverUserName = approverUserName;
            this.approverTime = approverTime;
            this.stateName = stateName;
            this.userPic = userPic;
        }
        //进度时需要图片 关联 以及审批人id 状态 ----states
        public String id;
        public String holidayId;
        public String states;
        public String approverUserId;
        /**
         * Not initialized, so it is null until assigned.
         */
        public List<String> picList;
    }
}
