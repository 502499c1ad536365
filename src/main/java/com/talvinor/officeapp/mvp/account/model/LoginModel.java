/*
 * Sends the login and account-existence requests. login packs the phone and password, together
 * with fixed sysCode and userType values, into an AccountRequest, serializes it with Gson and maps
 * the reply to a User through BaseResponseFuc1. accountExist sends a JSON object with a single
 * loginName key and gets back a Boolean. Both methods return Observables that send nothing until
 * they are subscribed.
 */
package com.talvinor.officeapp.mvp.account.model;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.mvp.BaseModel;
import com.talvinor.officeapp.base.BaseResponseFuc1;
import com.talvinor.officeapp.entry.User;
import com.talvinor.officeapp.entry.request.AccountRequest;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.account.contract.LoginContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class LoginModel
        extends BaseModel<ApiManager, CacheManager>
        implements LoginContract.Model{

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LoginModel(ApiManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
    }

    /**
     * The parent cleanup runs first, and then the injected references are dropped. Any later use
     * of these fields sees null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<User> login(String phone, String password) {
        AccountRequest request = new AccountRequest();
        request.loginName = phone;
        request.password = password;
        // sysCode and userType are fixed constants. PasswordSetModel sends the same pair on
        // register and updatePwd.
        request.sysCode = "4000MY";
        request.userType = "1";
        return mApiManager.getAccountService()
                .login(new Gson().toJson(request))
                .flatMap(new BaseResponseFuc1<>());
    }

    @Override
    public Observable<Boolean> accountExist(String phone){
        Map<String, String> map = new HashMap<>();
        map.put("loginName", phone);
        return mApiManager.getAccountService()
                .accountExist(new Gson().toJson(map))
                .flatMap(new BaseResponseFuc1<>());
    }
}
