/*
 * Checks a password for the signed-in user. It builds a four-entry map of login name, password and
 * two fixed values, serializes it to JSON, and posts the string through the account service. The
 * result arrives as a Boolean stream. The login name comes from the application object, so
 * mApplication must be injected and not yet cleared by onDestroy.
 */
package com.talvinor.officeapp.mvp.personal.model;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.mvp.BaseModel;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.base.BaseResponseFuc1;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.personal.contract.VerifyPasswordContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class VerifyPasswordModel extends BaseModel<ApiManager,CacheManager> implements VerifyPasswordContract.Model{
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    @Inject
    public VerifyPasswordModel(ApiManager apiManager, CacheManager cacheManager) {
        super(apiManager, cacheManager);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<Boolean> verifyPwd(String password) {

        // HashMap keeps no key order, so the JSON key order may vary between runs; keys are
        // unique, so each put sets one entry.
        Map<String,String> map = new HashMap<>();
        // A null current user, or a non-ShuiGeApplication object, makes this line throw before any
        // request is made.
        map.put("loginName",((ShuiGeApplication)mApplication).getUserInfo().loginName);
        map.put("password",password);
        map.put("sysCode","4000MY");
        map.put("userType","1");
        // BaseResponseFuc1 turns the service response into the Boolean emissions returned to the
        // caller.
        return mApiManager.getAccountService().verifyPwd(new Gson().toJson(map))
                .flatMap(new BaseResponseFuc1<Boolean>());
    }
}
