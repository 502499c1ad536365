/*
 * Fetches and saves the enterprise's schedule settings through the schedule service held by the
 * ApiManager. Each call reads the enterprise id and token from the current user on the injected
 * Application, puts them in a map, turns that map into a JSON string and passes the string as the
 * single service argument. The fetch result goes through flatMap with BaseResponseFuc1 to become a
 * list, while the save returns the BaseResponse for the caller to inspect.
 */
package com.talvinor.officeapp.mvp.schedule.model;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.mvp.BaseModel;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.base.BaseResponseFuc1;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.entry.ScheduleSetting;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.schedule.contract.ScheduleSettingContract;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class ScheduleSettingModel extends BaseModel<ApiManager, CacheManager> implements ScheduleSettingContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ScheduleSettingModel(ApiManager apiManager, CacheManager cacheManager) {
        super(apiManager, cacheManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown, so no call may come after onDestroy: the next
        // getUserInfo read would throw.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<List<ScheduleSetting>> getScheduleSetting() {
        HashMap<String, String> params = new HashMap<>();
        // mApplication must be a ShuiGeApplication holding user info, or the cast or the field
        // read throws; both values are read fresh on each call.
        params.put("entId", ((ShuiGeApplication) mApplication).getUserInfo().entId);
        params.put("token", ((ShuiGeApplication) mApplication).getUserInfo().token);
        return mApiManager.getScheduleService().getScheduleSetting(new Gson().toJson(params)).flatMap(new BaseResponseFuc1());
    }

    @Override
    public Observable<BaseResponse> updateSetting(List<ScheduleSetting> ones) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("entId", ((ShuiGeApplication) mApplication).getUserInfo().entId);
        params.put("token", ((ShuiGeApplication) mApplication).getUserInfo().token);
        // Gson writes the list as a JSON array under this key, with each ScheduleSetting field as
        // a property of its element.
        params.put("calendarDateSetInfoReqList", ones);
        return mApiManager.getScheduleService().saveScheduleSetting(new Gson().toJson(params));
    }
}
