/*
 * Declares the Retrofit endpoints for leave requests under holiDay/ and for the general approval
 * workflow under approval/. Every method is a POST whose single String parameter is sent as the
 * whole request body, so the caller must build that body before the call. How the string is
 * written to the wire depends on the converter configured on the Retrofit instance that creates
 * this interface, and the relative paths resolve against that instance's base URL. Each method
 * returns an RxJava Observable of BaseResponse, and the HTTP call is made when that Observable is
 * subscribed.
 */
package com.talvinor.officeapp.model.api;

import com.talvinor.officeapp.entry.ApproveBean;
import com.talvinor.officeapp.entry.ApproveFlowBean;
import com.talvinor.officeapp.entry.ApproveListBean;
import com.talvinor.officeapp.entry.ApproveTypeListBean;
import com.talvinor.officeapp.entry.ApproveWorkListBean;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.entry.DynamicApproval;
import com.talvinor.officeapp.entry.HolidayBean;
import com.talvinor.officeapp.entry.HolidaySetting;
import com.talvinor.officeapp.entry.HolidayType;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Some calls only change state: submit, status change, delete, remind, agree, refuse, transfer,
 * comment, urge and cancel. These return a raw BaseResponse with no payload type, so callers can
 * read only its common fields. Query calls parameterize BaseResponse with the entity or list they
 * expect, and the converter decodes the response into that type. The holiDay/ queries return the
 * same List of HolidayBean for several different lists. The approval/ queries return
 * ApproveListBean for their four list endpoints, so one parsing path on the client serves all of
 * them.
 */
public interface HolidayService {
    /**
     * 获取假期审批
     *
     * @param requestBody
     * @return
     */
    @POST("holiDay/findApproverBy")
    Observable<BaseResponse<List<HolidayBean>>> findHolidaysByApprover(@Body String requestBody);

    /**
     * 获取假期类型
     *
     * @param requestBody
     * @return
     */
    @POST("holiDay/findHoliDayType")
    Observable<BaseResponse<List<HolidayType>>> findHolidayType(@Body String requestBody);

    /**
     * 提交休假申请
     *
     * @param requestBody
     * @return
     */
    @POST("holiDay/insertHolidayBy")
    Observable<BaseResponse> submitHoliday(@Body String requestBody);

    /**
     * 审批人更改假期状态
     *
     * @param requestBody
     * @return
     */
    @POST("holiDay/updateApprover")
    Observable<BaseResponse> changeHolidayStatusByApprover(@Body String requestBody);

    /**
     * 请求已审批的假期
     *
     * @param requestBody
     * @return
     */
    @POST("holiDay/findHolidayByAppr")
    Observable<BaseResponse<List<HolidayBean>>> getApprovaledHoliday(@Body String requestBody);

    /**
     * 请求抄送给我的假期
     *
     * @param requestBody
     * @return
     */
    @POST("holiDay/findHolidayByCcId")
    Observable<BaseResponse<List<HolidayBean>>> getCCHoliday(@Body String requestBody);

    /**
     * 请求单个假期详情
     *
     * @param requestBody
     * @return
     */
    @POST("holiDay/findHolidayDetails")
    Observable<BaseResponse<HolidayBean>> getHolidayDetail(@Body String requestBody);

    /**
     * 获取我的审批和抄送人信息
     *
     * @param requestBody
     * @return
     */
    @POST("holiDay/findApprAndCcByUser")
    Observable<BaseResponse<List<HolidaySetting>>> getHolidaySetting(@Body String requestBody);

    /**
     * 请求我的假期。
     *
     * @param requestBody
     * @return
     */
    @POST("holiDay/findByCreatedById")
    Observable<BaseResponse<List<HolidayBean>>> getMyHolidays(@Body String requestBody);

    /**
     * 请求待审批假期。
     *
     * @param requestBody
     * @return
     */
    @POST("holiDay/findHolidayByApprWait")
    Observable<BaseResponse<List<HolidayBean>>> getWaitHoliday(@Body String requestBody);

    /**
     * 撤销假期申请。
     *
     * @param requestBody
     * @return
     */
    @POST("holiDay/deleteHoliday")
    Observable<BaseResponse> deleteHoliday(@Body String requestBody);

    /**
     * 提醒假期审批
     *
     * @param requestBody
     * @return
     */
    @POST("holiDay/reminderHoliday")
    Observable<BaseResponse> remindHoliday(@Body String requestBody);

    /**
     * 请求获取审批类型列表
     *
     * @param requestBody
     * @return
     */
    @POST("approval/findApproveListByEntId")
    Observable<BaseResponse<List<ApproveTypeListBean>>> getApproveList(@Body String requestBody);

    /**
     * 请求获取审批流程和基本信息
     *
     * @param requestBody
     * @return
     */
    @POST("approval/findWorkflowAndBasic")
    Observable<BaseResponse<ApproveFlowBean>> getApproveAndUi(@Body String requestBody);

    /**
     * 提交审批申请
     *
     * @param requestBody
     * @return
     */
    @POST("approval/insertUserApprove")
    Observable<BaseResponse> insertApprove(@Body String requestBody);

    /**
     * 审批节点管理人员列表
     *
     * @param requestBody
     * @return
     */
    @POST("approval/updateManagementByNodeId")
    Observable<BaseResponse<List<ApproveWorkListBean>>> getApproveAndCcByNodeId(@Body String requestBody);

    /**
     * 获取动态审批界面数据
     *
     * @param requestBody
     * @return
     */
    @POST("approval/getApproveDetailById")
    Observable<BaseResponse<DynamicApproval>> getDynamicUI(@Body String requestBody);

    /**
     * 请求获取审批详情
     *
     * @param requestBody
     * @return
     */
    @POST("approval/findApproveDetails")
    Observable<BaseResponse<ApproveBean>> getApproveDetail(@Body String requestBody);

    /**
     * 请求获取等待我审批的流程列表
     *
     * @param requestBody
     * @return
     */
    @POST("approval/findApproveWait")
    Observable<BaseResponse<ApproveListBean>> getApprovingList(@Body String requestBody);

    /**
     * 请求获取我已审批的流程列表
     *
     * @param requestBody
     * @return
     */
    @POST("approval/findHaveApprove")
    Observable<BaseResponse<ApproveListBean>> getApprovedList(@Body String requestBody);

    /**
     * 请求获取抄送给我的流程列表
     *
     * @param requestBody
     * @return
     */
    @POST("approval/findCcList")
    Observable<BaseResponse<ApproveListBean>> getCcList(@Body String requestBody);

    /**
     * 请求获取我发起的流程列表
     *
     * @param requestBody
     * @return
     */
    @POST("approval/findInitiatorList")
    Observable<BaseResponse<ApproveListBean>> getApprovesBySelf(@Body String requestBody);

    /**
     * 审批同意
     *
     * @param requestBody
     * @return
     */
    @POST("approval/agreeApprovalProcess")
    Observable<BaseResponse> agreeApprove(@Body String requestBody);

    /**
     * 审批拒绝
     *
     * @param requestBody
     * @return
     */
    @POST("approval/refuseApprovalProcess")
    Observable<BaseResponse> refuseApprove(@Body String requestBody);

    /**
     * 审批转办
     *
     * @param requestBody
     * @return
     */
    @POST("approval/transferApprovalProcess")
    Observable<BaseResponse> transferApprove(@Body String requestBody);

    /**
     * 审批评论
     *
     * @param requestBody
     * @return
     */
    @POST("approval/commentApprovalProcess")
    Observable<BaseResponse> approveComment(@Body String requestBody);

    /**
     * 申请人催办
     *
     * @param requestBody
     * @return
     */
    @POST("approval/sendUrge")
    Observable<BaseResponse> sendUrge(@Body String requestBody);

    /**
     * 申请人撤销审批流程
     *
     * @param requestBody
     * @return
     */
    @POST("approval/updateApproveRevocation")
    Observable<BaseResponse> cancelApprove(@Body String requestBody);


}
