/*
 * Declares the check-in endpoints: fetch the check-in record, add or update a check-in, and check
 * an address. Each is a POST of a prebuilt string body returning an Observable of a typed
 * BaseResponse, and add and update share the AttendanceBean result type.
 */
package com.talvinor.officeapp.model.api;

import com.talvinor.officeapp.entry.AttendanceBean;
import com.talvinor.officeapp.entry.AttendanceRecord;
import com.talvinor.officeapp.entry.AttendanceState;
import com.talvinor.officeapp.entry.BaseResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface AttendanceService {

    @POST("checkin/getCheckin")
    Observable<BaseResponse<AttendanceRecord>> getCheckIn(@Body String request);

    @POST("checkin/addCheckin")
    Observable<BaseResponse<AttendanceBean>> addCheckIn(@Body String request);

    @POST("checkin/updateCheckin")
    Observable<BaseResponse<AttendanceBean>> updateCheckIn(@Body String request);

    @POST("checkin/checkAdress")
    Observable<BaseResponse<AttendanceState>> checkAddress(@Body String request);

}
