/*
 * Data layer for the customer permission screen: it turns the two requests into calls on the
 * account service from ApiManager and returns the resulting Observables without subscribing.
 * updateResponsor passes its two ids straight through, while updateShare builds a JSON request
 * body first. mGson and mApplication are filled by field injection after construction and cleared
 * in onDestroy, and updateShare depends on mApplication.
 */
package com.talvinor.officeapp.mvp.customerManagement.model;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.mvp.BaseModel;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.entry.Customer;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.customerManagement.contract.CustomerPermissonContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class CustomerPermissonModel extends BaseModel<ApiManager, CacheManager> implements CustomerPermissonContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CustomerPermissonModel(ApiManager apiManager, CacheManager cacheManager) {
        super(apiManager, cacheManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once this is nulled, a later updateShare call throws a NullPointerException at the
        // mApplication cast.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse> updateResponsor(String personId, String userId) {
        return mApiManager.getAccountService().updateResponsor(personId, userId);
    }

    @Override
    public Observable<BaseResponse> updateShare(List<Customer.ShareUserBean> shareUserBeans, String personId) {
        // The body is a single JSON object with the keys personId, entId and shareUserList, and
        // the list is serialized as a JSON array of its ShareUserBean entries.
        Map<String, Object> params = new HashMap<>();
        params.put("personId", personId);
        // The cast requires the injected Application to be a ShuiGeApplication; any other type
        // throws ClassCastException here.
        params.put("entId", ((ShuiGeApplication) mApplication).getUserInfo().entId);
        params.put("shareUserList", shareUserBeans);
        return mApiManager.getAccountService().updateShare(new Gson().toJson(params));
    }
}
