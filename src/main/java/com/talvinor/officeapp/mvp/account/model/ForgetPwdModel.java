/*
 * Builds the network requests for a forgotten-password flow: it checks whether a login name
 * exists, verifies a captcha for a phone number and sends a code to a phone. Each method gets the
 * account service from the ApiManager held by BaseModel and returns an RxJava Observable without
 * subscribing, so no request goes out until the caller subscribes.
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
import com.talvinor.officeapp.mvp.account.contract.ForgetPwdContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class ForgetPwdModel
        extends BaseModel<ApiManager, CacheManager>
        implements ForgetPwdContract.Model{

    /**
     * Both fields are set by field injection after the constructor returns, so they are null
     * inside the constructor, and onDestroy sets them back to null.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ForgetPwdModel(ApiManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
    }

    @Override
    public Observable<Boolean> accountExist(String phone) {
        // Gson turns this one-entry map into a JSON object whose only key is loginName.
        // BaseResponseFuc1 then reshapes the reply so that the stream emits a Boolean instead of
        // the service's response type.
        Map<String, String> map = new HashMap<>();
        map.put("loginName", phone);
        return mApiManager.getAccountService()
                .accountExist(new Gson().toJson(map))
                .flatMap(new BaseResponseFuc1());
    }

    @Override
    public Observable<Boolean> verifyCode(String phoneNum, String captcha) {
        return mApiManager.getAccountService()
                .verifyCode(phoneNum, captcha)
                .flatMap(new BaseResponseFuc1());
    }

    @Override
    public Observable<BaseResponse> sendCode(long phone) {
        // Gson writes a long as a bare JSON number, so a phone value of 5551234 is sent as the
        // text 5551234 with no quotes. The BaseResponse is returned as it is, without the flatMap
        // step.
        return mApiManager.getAccountService()
                .sendCode(new Gson().toJson(phone));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
