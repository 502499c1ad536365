/*
 * Turns each call into a JSON body and a holiday service call. The request id always goes under
 * the key "id" with entId beside it. userId is added for detail, cancel and transfer but not for
 * urge, and transfer also carries turnToUserId. Only getApproveDetail unwraps the reply, into an
 * ApproveBean through BaseResponseFuc1.
 */
package com.talvinor.officeapp.mvp.holiday.model;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.mvp.BaseModel;
import com.talvinor.officeapp.base.BaseResponseFuc1;
import com.talvinor.officeapp.entry.ApproveBean;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.holiday.contract.ApproveDetailContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

/**
 * Loads one approval request and sends the requester's and approver's actions on it. The request
 * is named by its own id ("id"); the actions return the raw reply, whose success the presenter
 * checks.
 */
@ActivityScope
public class ApproveDetailModel extends BaseModel<ApiManager, CacheManager> implements ApproveDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ApproveDetailModel(ApiManager apiManager, CacheManager cacheManager) {
        super(apiManager, cacheManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ApproveBean> getApproveDetail(String approveId, String entId, String userId) {
        // The body here holds id, entId and userId; the key order in the JSON is whatever HashMap
        // iteration gives.
        Map<String, String> map = new HashMap<>();
        map.put("id", approveId);
        map.put("entId", entId);
        map.put("userId", userId);
        return mApiManager.getHolidayService()
                .getApproveDetail(new Gson().toJson(map))
                .flatMap(new BaseResponseFuc1<ApproveBean>());
    }

    @Override
    public Observable<BaseResponse> sendUrge(String approveId, String entId) {
        // Urge names only the request and the enterprise, not who is urging.
        Map<String, String> map = new HashMap<>();
        map.put("id", approveId);
        map.put("entId", entId);
        return mApiManager.getHolidayService().sendUrge(new Gson().toJson(map));
    }

    @Override
    public Observable<BaseResponse> cancelApprove(String approveId, String entId, String userId) {
        // Cancel uses the same three keys as the detail call but goes to cancelApprove.
        Map<String, String> map = new HashMap<>();
        map.put("id", approveId);
        map.put("entId", entId);
        map.put("userId", userId);
        return mApiManager.getHolidayService().cancelApprove(new Gson().toJson(map));
    }

    /**
     * Transfer takes four Strings that are easy to swap: approveId, entId, the acting userId, then
     * the receiving turnToUserId, each copied under its own key.
     */
    @Override
    public Observable<BaseResponse> transferApprove(String approveId, String entId, String userId, String turnToUserId) {
        Map<String, String> map = new HashMap<>();
        map.put("id", approveId);
        map.put("entId", entId);
        map.put("userId", userId);
        map.put("turnToUserId", turnToUserId);
        return mApiManager.getHolidayService().transferApprove(new Gson().toJson(map));
    }
}
