/*
 * Data source for the screen where a new phone number is entered. Its one request, sendCode, asks
 * the account service to send a verification code. The Gson and Application fields are injected
 * and cleared in onDestroy.
 */
package com.talvinor.officeapp.mvp.personal.model;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.mvp.BaseModel;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.personal.contract.InputPhoneContract;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class InputPhoneModel extends BaseModel<ApiManager, CacheManager> implements InputPhoneContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public InputPhoneModel(ApiManager repositoryManager, CacheManager cacheManager) {
        super(repositoryManager, cacheManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse> sendCode(long phone) {
        return mApiManager.getAccountService().sendCode(new Gson().toJson(phone));
    }
}
