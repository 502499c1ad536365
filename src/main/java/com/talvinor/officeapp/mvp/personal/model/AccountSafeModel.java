/*
 * Model for the account-safety screen. It takes the API and cache managers through its constructor
 * and receives a Gson and the Application by field injection, and it declares no requests of its
 * own.
 */
package com.talvinor.officeapp.mvp.personal.model;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.mvp.BaseModel;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.personal.contract.AccountSafeContract;

import javax.inject.Inject;

@ActivityScope
public class AccountSafeModel extends BaseModel implements AccountSafeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AccountSafeModel(ApiManager apiManager, CacheManager cacheManager) {
        super(apiManager, cacheManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
