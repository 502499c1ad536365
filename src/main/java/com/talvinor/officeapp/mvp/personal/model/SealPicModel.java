/*
 * Fetches the seal picture record for a given user id through the account service and returns it
 * as an Rx Observable of SealBean. Dagger constructs it from the api and cache managers and then
 * injects Gson and Application. onDestroy nulls those two fields after the base cleanup.
 */
package com.talvinor.officeapp.mvp.personal.model;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.mvp.BaseModel;
import com.talvinor.officeapp.base.BaseResponseFuc1;
import com.talvinor.officeapp.entry.SealBean;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.personal.contract.SealPicContract;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class SealPicModel extends BaseModel<ApiManager, CacheManager> implements SealPicContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SealPicModel(ApiManager apiManager, CacheManager cacheManager) {
        super(apiManager, cacheManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<SealBean> getSealPic(String userId) {
        // The user id is passed to the service unchanged, with no check. BaseResponseFuc1 maps
        // each service response into SealBean emissions for the subscriber.
        return mApiManager.getAccountService().getSealPic(userId).flatMap(new BaseResponseFuc1<SealBean>());
    }
}
