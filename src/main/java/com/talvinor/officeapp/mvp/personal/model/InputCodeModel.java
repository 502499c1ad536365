/*
 * Data source for confirming a new phone number with a verification code. sendCode asks the
 * account service to send a code for a given number. changePhone submits the number and the code
 * as JSON under the signed-in user's id, which is read from the injected Application.
 */
package com.talvinor.officeapp.mvp.personal.model;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.mvp.BaseModel;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.personal.contract.InputCodeContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class InputCodeModel extends BaseModel<ApiManager, CacheManager> implements InputCodeContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public InputCodeModel(ApiManager repositoryManager, CacheManager cacheManager) {
        super(repositoryManager, cacheManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse> changePhone(String phone, String code) {
        // The body carries the keys mobileOrEmail and captcha. The user id is not a parameter; it
        // comes from the application's cached user.
        Map<String, String> map = new HashMap<>();
        map.put("mobileOrEmail", phone);
        map.put("captcha", code);
        return mApiManager.getAccountService().changePhone(((ShuiGeApplication) mApplication).getUserInfo().id, new Gson().toJson(map));
    }

    @Override
    public Observable<BaseResponse> sendCode(long phone) {
        // A long serialises to a bare JSON number, so 5551234 is sent as the text 5551234 rather
        // than as an object.
        return mApiManager.getAccountService().sendCode(new Gson().toJson(phone));
    }
}
