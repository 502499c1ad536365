/*
 * Declares the Retrofit endpoints under officeWork/meeting/ for meetings and meeting rooms. Each
 * returns an RxJava Observable of BaseResponse that performs the request once subscribed. Most
 * methods POST a String body built by the caller, while the reminder list, check-in and sign-out
 * use GET instead. Write operations return a raw BaseResponse with no payload. Lookups declare the
 * MeetingBean, MeetingRoom or MeetingLineBean type that the converter should decode.
 */
package com.talvinor.officeapp.model.api;

import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.entry.MeetingBean;
import com.talvinor.officeapp.entry.MeetingLineBean;
import com.talvinor.officeapp.entry.MeetingRemind;
import com.talvinor.officeapp.entry.MeetingRoom;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * signMeeting and stopMeeting send the meeting id as a query parameter, so an id of "42" requests
 * officeWork/meeting/signInForMeeting?id=42. Retrofit omits a query parameter whose value is null,
 * so passing null sends the request with no id at all.
 */
public interface MeetingService {
    /**
     * Sends no body and no query, so the result depends only on the endpoint and on whatever the
     * underlying HTTP client attaches to each request. ScheduleService.getScheduleRemind returns
     * the same MeetingRemind list type.
     */
    @GET("officeWork/meeting/getMeetingTipsList")
    Observable<BaseResponse<List<MeetingRemind>>> getMeetingRemind();

    /**
     * 获取所有会议
     *
     * @param requestBody
     * @return
     */
    @POST("officeWork/meeting/findAllMeetings")
    Observable<BaseResponse<List<MeetingBean>>> getAllMeeting(@Body String requestBody);

    /**
     * 获取根据时间段可预订的会议室列表
     *
     * @param requestBody
     * @return
     */
    @POST("officeWork/meeting/findReserveMeetingRoom")
    Observable<BaseResponse<List<MeetingRoom>>> getEnableMeetingRoom(@Body String requestBody);

    /**
     * 新增会议
     *
     * @param requestBody
     * @return
     */
    @POST("officeWork/meeting/insertAllInput")
    Observable<BaseResponse> addMeeting(@Body String requestBody);

    /**
     * 获取所有会议室
     *
     * @param requestBody
     * @return
     */
    @POST("officeWork/meeting/findAllMeetingRoom")
    Observable<BaseResponse<List<MeetingRoom>>> getAllMeetingRoom(@Body String requestBody);

    /**
     * 获取某个会议室的预定时间段列表
     *
     * @param requestBody
     * @return
     */
    @POST("officeWork/meeting/findReservedMeetingTimeOfMeetingRoom")
    Observable<BaseResponse<List<MeetingLineBean>>> getMeetingLine(@Body String requestBody);

    /**
     * 获取我主持的会议
     *
     * @param requestBody
     * @return
     */
    @POST("officeWork/meeting/findSponsorMeetings")
    Observable<BaseResponse<List<MeetingBean>>> getSponsorMeeting(@Body String requestBody);

    /**
     * 获取我参加的会议
     *
     * @param requestBody
     * @return
     */
    @POST("officeWork/meeting/findAttendMeetings")
    Observable<BaseResponse<List<MeetingBean>>> getAttendMeeting(@Body String requestBody);

    /**
     * 获取会议详情
     *
     * @param requestBody
     * @return
     */
    @POST("officeWork/meeting/findMeetingById")
    Observable<BaseResponse<MeetingBean>> getMeetingDetail(@Body String requestBody);

    /**
     * 签到会议
     *
     * @param id
     * @return
     */
    @GET("officeWork/meeting/signInForMeeting")
    Observable<BaseResponse> signMeeting(@Query("id") String id);

    /**
     * 延迟会议
     *
     * @param requestBody
     * @return
     */
    @POST("officeWork/meeting/delayMeeting")
    Observable<BaseResponse> delayMeeting(@Body String requestBody);

    /**
     * 会议签退
     *
     * @param id
     * @return
     */
    @GET("officeWork/meeting/stopMeeting")
    Observable<BaseResponse> stopMeeting(@Query("id") String id);

    /**
     * 取消会议
     *
     * @param requestBody
     * @return
     */
    @POST("officeWork/meeting/insertCancellationReason")
    Observable<BaseResponse> cancelMeeting(@Body String requestBody);

    /**
     * 编辑会议
     *
     * @param requestBody
     * @return
     */
    @POST("officeWork/meeting/editMeeting")
    Observable<BaseResponse> updateMeeting(@Body String requestBody);

    /**
     * 添加会议纪要
     *
     * @param requestBody
     * @return
     */
    @POST("officeWork/meeting/addMeetingMinutes")
    Observable<BaseResponse> addMeetingRecord(@Body String requestBody);
}
