/*
 * Declares the Retrofit endpoints under officeWork/calendar/ for calendar entries and their
 * reminder settings. Each POST takes one String that is sent as the entire body, so the caller
 * formats that value exactly as the endpoint expects before the call. Every method returns an
 * RxJava Observable of BaseResponse that issues the request on subscription. Updates, deletes,
 * additions and setting saves return a raw BaseResponse with no payload.
 */
package com.talvinor.officeapp.model.api;

import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.entry.MeetingRemind;
import com.talvinor.officeapp.entry.ScheduleBean;
import com.talvinor.officeapp.entry.ScheduleSetting;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

/**
 * getScheduleDateByMonth returns bare Long values instead of ScheduleBean objects, so callers must
 * map them onto calendar days themselves. getScheduleRemind is the only GET here and sends
 * nothing, and it decodes into the MeetingRemind type also used by MeetingService.
 */
public interface ScheduleService {
    /**
     * 获取当前日期所有的日程
     *
     * @return
     */
    @POST("officeWork/calendar/getCalendarBydate")
    Observable<BaseResponse<List<ScheduleBean>>> getScheduleByDate(@Body String date);

    /**
     * 获取当月有日程安排的日期
     *
     * @param date
     * @return
     */
    @POST("officeWork/calendar/getCalendarForMonth")
    Observable<BaseResponse<List<Long>>> getScheduleDateByMonth(@Body String date);


    /**
     * 根据输入内容搜索日程
     *
     * @param searchKey
     * @return
     */
    @POST("officeWork/calendar/getCalendarByInput")
    Observable<BaseResponse<List<ScheduleBean>>> searchSchedule(@Body String searchKey);

    /**
     * 获取某一日程详情
     *
     * @param id
     * @return
     */
    @POST("officeWork/calendar/findCalendarOne")
    Observable<BaseResponse<ScheduleBean>> getScheduleById(@Body String id);

    /**
     * 获取日程提醒设置列表
     *
     * @param id
     * @return
     */
    @POST("officeWork/calendar/getCalendarNoticeList")
    Observable<BaseResponse<List<ScheduleSetting>>> getScheduleSetting(@Body String id);

    /**
     * 保存日程提醒设置
     *
     * @param settings
     * @return
     */
    @POST("officeWork/calendar/saveCalendarSetting")
    Observable<BaseResponse> saveScheduleSetting(@Body String settings);

    /**
     * 修改日程
     *
     * @param changeMessage
     * @return
     */
    @POST("officeWork/calendar/editCalendar_CalendarPublic")
    Observable<BaseResponse> updateSchedule(@Body String changeMessage);

    /**
     * 删除日程
     *
     * @param id
     * @return
     */
    @POST("officeWork/calendar/deleteCalendarById")
    Observable<BaseResponse> deleteSchedule(@Body String id);

    /**
     * 添加日程
     *
     * @param message
     * @return
     */
    @POST("officeWork/calendar/createCalendar")
    Observable<BaseResponse> addSchedule(@Body String message);

    /**
     * 请求获取我今天的日程
     *
     * @return
     */
    @GET("officeWork/calendar/getCalendarRemindList")
    Observable<BaseResponse<List<MeetingRemind>>> getScheduleRemind();
}
