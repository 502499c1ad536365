/*
 * Builds JSON bodies for the holiDay endpoints and returns their observables. Each method puts its
 * arguments into a fresh HashMap, serializes it with a new Gson and calls one holiday service
 * method. Only getHolidayDetail unwraps the reply, into a HolidayBean; the others hand back the
 * BaseResponse.
 */
package com.talvinor.officeapp.mvp.holiday.model;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.mvp.BaseModel;
import com.talvinor.officeapp.base.BaseResponseFuc1;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.entry.HolidayBean;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.holiday.contract.ApprovalContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

/**
 * The older leave request endpoints (holiDay/...): one request's detail, remind, delete, and an
 * approver's state change, whose body carries the fields of one progress entry.
 */
@ActivityScope
public class ApprovalModel extends BaseModel<ApiManager, CacheManager> implements ApprovalContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ApprovalModel(ApiManager apiManager, CacheManager cacheManager) {
        super(apiManager, cacheManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Detail is keyed by holidayId plus entId; BaseResponseFuc1 turns the reply into the
     * HolidayBean stream.
     */
    @Override
    public Observable<HolidayBean> getHolidayDetail(String holidayId, String entId) {
        Map<String, String> map = new HashMap<>();
        map.put("holidayId", holidayId);
        map.put("entId", entId);
        return mApiManager.getHolidayService()
                .getHolidayDetail(new Gson().toJson(map))
                .flatMap(new BaseResponseFuc1<HolidayBean>());
    }

    /**
     * Delete sends userId and holidayId but, unlike detail, no entId.
     */
    @Override
    public Observable<BaseResponse> deleteHoliday(String userId, String holidayId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("holidayId", holidayId);
        return mApiManager.getHolidayService().deleteHoliday(new Gson().toJson(map));
    }

    /**
     * Remind needs only the request id.
     */
    @Override
    public Observable<BaseResponse> remindHoliday(String holidayId) {
        Map<String, String> map = new HashMap<>();
        map.put("holidayId", holidayId);
        return mApiManager.getHolidayService().remindHoliday(new Gson().toJson(map));
    }

    /**
     * Each of the seven arguments goes into the body under its own parameter name, so callers must
     * pass them in this exact order; all are Strings, so a swap compiles without error.
     */
    @Override
    public Observable<BaseResponse> changeHolidayStatus(String id, String holidayId, String approverUserId, String approverUserName,
                                                        String approverContent, String approverState, String entId) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("holidayId", holidayId);
        map.put("approverUserId", approverUserId);
        map.put("approverUserName", approverUserName);
        map.put("approverContent", approverContent);
        map.put("approverState", approverState);
        map.put("entId", entId);
        // The service method called is changeHolidayStatusByApprover, not one named after this
        // method.
        return mApiManager.getHolidayService().changeHolidayStatusByApprover(new Gson().toJson(map));
    }
}
