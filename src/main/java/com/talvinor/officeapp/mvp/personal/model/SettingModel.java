/*
 * Model for settings actions. logout sends a token, and updateFaceSet sends a user id with a
 * face-login flag, each straight to the account service. Neither adds a BaseResponseFuc1 step, so
 * callers receive the raw BaseResponse stream and must read its result themselves. Dagger sets
 * Gson and Application after construction, and onDestroy clears them.
 */
package com.talvinor.officeapp.mvp.personal.model;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.mvp.BaseModel;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.personal.contract.SettingContract;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class SettingModel extends BaseModel<ApiManager,CacheManager> implements SettingContract.Model{
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    @Inject
    public SettingModel(ApiManager apiManager, CacheManager cacheManager) {
        super(apiManager, cacheManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse> logout(String token) {
        return mApiManager.getAccountService().logout(token);
    }

    @Override
    public Observable<BaseResponse> updateFaceSet(String userId, String ableFaceLogin) {
        // Both arguments are passed through unchanged as strings; this method does no validation
        // or conversion.
        return mApiManager.getAccountService().updateFaceSet(userId,ableFaceLogin);
    }
}
