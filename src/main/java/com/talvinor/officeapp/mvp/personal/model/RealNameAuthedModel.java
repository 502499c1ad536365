/*
 * Fetches the signed-in user's full record: it reads the current user's id from the injected
 * application object and asks the account service for that user's data. Dagger builds it from the
 * api and cache managers and then sets mGson and mApplication. onDestroy clears both fields after
 * the base cleanup, so getUserInfo works only between injection and onDestroy.
 */
package com.talvinor.officeapp.mvp.personal.model;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.mvp.BaseModel;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.base.BaseResponseFuc1;
import com.talvinor.officeapp.entry.User;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.personal.contract.RealNameAuthedContract;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class RealNameAuthedModel extends BaseModel<ApiManager, CacheManager> implements RealNameAuthedContract.Model{
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    @Inject
    public RealNameAuthedModel(ApiManager apiManager, CacheManager cacheManager) {
        super(apiManager, cacheManager);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<User> getUserInfo() {
       // The cast needs the injected Application to be a ShuiGeApplication with a current user.
       // BaseResponseFuc1 in flatMap turns each service response into User emissions.
       return mApiManager.getAccountService().getUserInfo(((ShuiGeApplication)mApplication).
               getUserInfo().id).flatMap(new BaseResponseFuc1<User>());
    }
}
