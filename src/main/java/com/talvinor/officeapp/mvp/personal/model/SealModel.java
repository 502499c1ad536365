/*
 * Model with no data methods of its own. It holds the api and cache managers given to BaseModel
 * plus the injected Gson and Application. Dagger runs the constructor first and sets the two
 * fields afterwards. onDestroy clears them once the base cleanup has run.
 */
package com.talvinor.officeapp.mvp.personal.model;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.mvp.BaseModel;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.personal.contract.SealContract;

import javax.inject.Inject;

@ActivityScope
public class SealModel extends BaseModel<ApiManager,CacheManager> implements SealContract.Model{
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    @Inject
    public SealModel(ApiManager apiManager, CacheManager cacheManager) {
        super(apiManager, cacheManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
