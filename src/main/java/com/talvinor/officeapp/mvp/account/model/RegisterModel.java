/*
 * Supports the checks made during registration: whether a login name exists, whether a captcha
 * matches a phone number, and sending a code to a phone. The three requests are built in the same
 * way as the ones in ForgetPwdModel, and each returns an Observable that does nothing until it is
 * subscribed.
 */
package com.talvinor.officeapp.mvp.account.model;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.mvp.BaseModel;
import com.talvinor.officeapp.base.BaseResponseFuc1;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.account.contract.RegisterContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class RegisterModel
        extends BaseModel<ApiManager, CacheManager>
        implements RegisterContract.Model{

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RegisterModel(ApiManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
    }

    /**
     * The parent cleanup runs first, and then both injected fields are set to null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<Boolean> accountExist(String phone) {
        // The map becomes a JSON object whose only key is loginName. The reply goes through
        // BaseResponseFuc1 and comes out as a Boolean.
        Map<String, String> map = new HashMap<>();
        map.put("loginName", phone);
        return mApiManager.getAccountService()
                .accountExist(new Gson().toJson(map))
                .flatMap(new BaseResponseFuc1<>());
    }

    @Override
    public Observable<Boolean> verifyCode(String phoneNum, String captcha) {
        // Phone and captcha are passed as two separate arguments rather than as a JSON body.
        return mApiManager.getAccountService()
                .verifyCode(phoneNum, captcha)
                .flatMap(new BaseResponseFuc1<>());
    }

    @Override
    public Observable<BaseResponse> sendCode(long phone) {
        // A long is serialized as a bare number, so 5551234 is sent as 5551234 without quotes. The
        // BaseResponse comes back unmapped.
        return mApiManager.getAccountService()
                .sendCode(new Gson().toJson(phone));
    }
}
