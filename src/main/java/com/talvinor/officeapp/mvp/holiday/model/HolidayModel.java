/*
 * Loads the available leave types and the user's leave settings, and submits a new leave request.
 * The two lookups are unwrapped through BaseResponseFuc1. submitHoliday returns the raw
 * BaseResponse, so the caller must check whether it succeeded. The submit path reads the user's id
 * and enterprise from the injected Application, so it needs injection done and onDestroy not yet
 * called.
 */
package com.talvinor.officeapp.mvp.holiday.model;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.mvp.BaseModel;
import com.talvinor.air.utils.TimeUtils;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.base.BaseResponseFuc1;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.entry.HolidaySetting;
import com.talvinor.officeapp.entry.HolidayType;
import com.talvinor.officeapp.entry.request.HolidayRequest;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.holiday.contract.HolidayContract;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class HolidayModel extends BaseModel<ApiManager, CacheManager> implements HolidayContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HolidayModel(ApiManager apiManager, CacheManager cacheManager) {
        super(apiManager, cacheManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Sends a one-key body with "pid" set to the string "2", serialised by a fresh Gson.
     */
    @Override
    public Observable<List<HolidayType>> getHolidayType() {
        HashMap<String,Object> map = new HashMap<>();
        map.put("pid","2");
        return mApiManager.getHolidayService()
                .findHolidayType(new Gson().toJson(map))
                .flatMap(new BaseResponseFuc1<List<HolidayType>>());
    }

    /**
     * Both times are formatted with TimeUtils.millis2String, and the character 天 is appended to
     * the length, so "1.5" becomes "1.5天". The cc and approver lists are passed on as given.
     */
    @Override
    public Observable<BaseResponse> submitHoliday(long startTime, long endTime, String oaHolidayLength, String content, String holidayType, List<HolidayRequest.HolidayWorkflowCcResBean> oaCcList, List<HolidayRequest.HolidayWorkflowApproverResBean> oaApprovalList) {

        HolidayRequest holidayRequest = new HolidayRequest();
        holidayRequest.holidayStartTime = TimeUtils.millis2String(startTime);
        holidayRequest.holidayEndTime = TimeUtils.millis2String(endTime);
        holidayRequest.holidayLength = oaHolidayLength + "天";
        holidayRequest.holidayReason = content;
        holidayRequest.holidayType = holidayType;
        // The cast throws ClassCastException for any other Application type, and
        // NullPointerException once onDestroy has cleared mApplication.
        holidayRequest.createdBy = ((ShuiGeApplication)mApplication).getUserInfo().id;
        holidayRequest.entId = ((ShuiGeApplication)mApplication).getUserInfo().entId;
        holidayRequest.holidayWorkflowCcRes = oaCcList;
        holidayRequest.holidayWorkflowApproverRes = oaApprovalList;
        return mApiManager.getHolidayService()
                .submitHoliday(new Gson().toJson(holidayRequest));
    }

    /**
     * Sends entId and userId as a two-key JSON body and unwraps the reply into a settings list.
     */
    @Override
    public Observable<List<HolidaySetting>> getHolidaySetting(String entId, String userId) {
        HashMap<String,String> map = new HashMap<>();
        map.put("entId",entId);
        map.put("userId",userId);
        return mApiManager.getHolidayService()
                .getHolidaySetting(new Gson().toJson(map))
                .flatMap(new BaseResponseFuc1<List<HolidaySetting>>());
    }
}
