/*
 * Runs a keyword search over schedule entries. The keyword is sent under carlendarContent, the
 * caller-supplied entId goes under entId, and userId goes under createdBy, all in one JSON string.
 * The response is flatMapped through BaseResponseFuc1 into a list of ScheduleBean. The injected
 * fields are not needed by the search.
 */
package com.talvinor.officeapp.mvp.schedule.model;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.mvp.BaseModel;
import com.talvinor.officeapp.base.BaseResponseFuc1;
import com.talvinor.officeapp.entry.ScheduleBean;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.schedule.contract.ScheduleSearchContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class ScheduleSearchModel extends BaseModel<ApiManager, CacheManager> implements ScheduleSearchContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ScheduleSearchModel(ApiManager apiManager, CacheManager cacheManager) {
        super(apiManager, cacheManager);
    }

    /**
     * Releases the injected references once the screen ends; the search keeps working afterwards
     * because it does not read them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<List<ScheduleBean>> searchSchedule(String keyWord, String entId, String userId) {
        Map<String, String> map = new HashMap<>();
        map.put("carlendarContent", keyWord);
        map.put("entId", entId);
        map.put("createdBy", userId);
        return mApiManager.getScheduleService().searchSchedule(new Gson().toJson(map)).flatMap(new BaseResponseFuc1<List<ScheduleBean>>());
    }
}
