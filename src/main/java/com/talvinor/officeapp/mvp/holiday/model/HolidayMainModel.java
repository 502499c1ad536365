/*
 * Fetches the enterprise's approval types for an activity-scoped screen. getApprovalList
 * serialises a one-key map to JSON, calls the holiday service, and passes the response through
 * BaseResponseFuc1 to get the emitted list. The injected Gson and Application are set after
 * construction and cleared in onDestroy.
 */
package com.talvinor.officeapp.mvp.holiday.model;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.mvp.BaseModel;
import com.talvinor.officeapp.base.BaseResponseFuc1;
import com.talvinor.officeapp.entry.ApproveTypeListBean;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.holiday.contract.HolidayMainContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class HolidayMainModel extends BaseModel<ApiManager, CacheManager> implements HolidayMainContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HolidayMainModel(ApiManager apiManager, CacheManager cacheManager) {
        super(apiManager, cacheManager);
    }

    /**
     * Drops the injected references on destroy; getApprovalList does not read them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The request body is only {"entId":...}, serialised by a fresh Gson rather than by mGson.
     */
    @Override
    public Observable<List<ApproveTypeListBean>> getApprovalList(String entId) {
        Map<String,String> map = new HashMap<>();
        map.put("entId",entId);
        return mApiManager.getHolidayService()
                .getApproveList(new Gson().toJson(map))
                .flatMap(new BaseResponseFuc1<List<ApproveTypeListBean>>());
    }
}
