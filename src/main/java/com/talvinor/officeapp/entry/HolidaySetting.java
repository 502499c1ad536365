/*
 * Leave workflow settings holding approver and cc lists of HolidayRequest nested types. It also
 * carries string fields for review and notice settings, and for token, secret, paging and order
 * values. Unlike HolidayBean, it is not Serializable.
 */
package com.talvinor.officeapp.entry;

import com.talvinor.officeapp.entry.request.HolidayRequest;

import java.util.List;

public class HolidaySetting {

    public String updatedBy;
    public String reviewByApprover;
    public String userType;
    public String noticeCc;
    public String createdTime;
    public String token;
    public String entId;
    public String limit;
    public String timestamp;
    public String offset;
    public String order;
    public String secret;
    public String updatedTime;
    public String createdBy;
    public String v;
    public String id;
    public String openid;
//    holidayWorkflowApproverRes审批信息，holidayWorkflowCcRes抄送信息
    public List<HolidayRequest.HolidayWorkflowCcResBean> holidayWorkflowCcRes;
    public List<HolidayRequest.HolidayWorkflowApproverResBean> holidayWorkflowApproverRes;

}
