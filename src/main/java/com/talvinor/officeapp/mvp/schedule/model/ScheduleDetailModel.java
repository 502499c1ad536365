/*
 * Loads or deletes one schedule entry by id. Unlike the calendar and edit models, both methods
 * take entId from the caller rather than from the signed-in user, so neither depends on the
 * injected fields. Each call serialises {"id":...,"entId":...} to JSON for the schedule service.
 * Deletion returns the raw BaseResponse, while the lookup flatMaps through BaseResponseFuc1 into a
 * single ScheduleBean.
 */
package com.talvinor.officeapp.mvp.schedule.model;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.mvp.BaseModel;
import com.talvinor.officeapp.base.BaseResponseFuc1;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.entry.ScheduleBean;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.schedule.contract.ScheduleDetailContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

/**
 * Description:日程详情的数据支持
 */
@ActivityScope
public class ScheduleDetailModel extends BaseModel<ApiManager, CacheManager> implements ScheduleDetailContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ScheduleDetailModel(ApiManager apiManager, CacheManager cacheManager) {
        super(apiManager, cacheManager);
    }

    /**
     * Clears the injected references when the screen is finished; the two request methods here
     * keep working afterwards because they do not read these fields.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The parameter order here is (id, entId), but getSchedule takes (entId, id); swapping the
     * arguments compiles silently because both are Strings.
     */
    @Override
    public Observable<BaseResponse> deleteSchedule(String id, String entId) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("entId", entId);
        return mApiManager.getScheduleService().deleteSchedule(new Gson().toJson(map));
    }

    /**
     * The same two keys as deletion but a different endpoint, and the response is mapped to one
     * ScheduleBean instead of being returned raw.
     */
    @Override
    public Observable<ScheduleBean> getSchedule(String entId, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("entId", entId);
        return mApiManager.getScheduleService().getScheduleById(new Gson().toJson(map)).flatMap(new BaseResponseFuc1<ScheduleBean>());
    }

}
