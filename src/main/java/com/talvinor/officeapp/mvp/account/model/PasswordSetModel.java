/*
 * Sends the password-related account requests: registering, resetting a forgotten password with a
 * captcha, logging in, and changing the current user's password. Each method builds a JSON body
 * with Gson and returns an Observable from the account service. register and login map the reply
 * to a User through BaseResponseFuc1, while findPwd and updatePwd return the raw BaseResponse.
 * Only updatePwd reads the injected Application, so it needs field injection to have run and
 * onDestroy not to have cleared the field yet.
 */
package com.talvinor.officeapp.mvp.account.model;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.mvp.BaseModel;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.base.BaseResponseFuc1;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.entry.User;
import com.talvinor.officeapp.entry.request.AccountRequest;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.account.contract.PasswordSetContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class PasswordSetModel
        extends BaseModel<ApiManager, CacheManager>
        implements PasswordSetContract.Model{

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PasswordSetModel(ApiManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
    }

    /**
     * Drops the injected references after the parent cleanup. From then on updatePwd can no longer
     * run, because it casts mApplication.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<User> register(String phoneNum, String pwd, String captcha) {
        // The phone value fills both loginName and mobileOrEmail. pwd fills both password and
        // surePassword, so the two password fields in the body are always equal.
        Map<String, String> map = new HashMap<>();
        map.put("captcha", captcha);
        map.put("loginName", phoneNum);
        map.put("mobileOrEmail", phoneNum);
        map.put("password", pwd);
        map.put("surePassword", pwd);
        map.put("userType", "1");
        map.put("sysCode", "4000MY");

        return mApiManager.getAccountService()
                .register(new Gson().toJson(map))
                .flatMap(new BaseResponseFuc1<>());
    }

    @Override
    public Observable<BaseResponse> findPwd(String phoneNum, String pwd, String captcha) {
        // Unlike register, this body has no loginName or sysCode key. The account is named only by
        // mobileOrEmail.
        Map<String, String> map = new HashMap<>();
        map.put("captcha", captcha);
        map.put("mobileOrEmail", phoneNum);
        map.put("password", pwd);
        map.put("surePassword", pwd);
        map.put("userType", "1");

        return mApiManager.getAccountService()
                .findPwd(new Gson().toJson(map));
    }

    @Override
    public Observable<User> login(String phone,String password) {
        // This is the same request body that LoginModel.login builds.
        AccountRequest request = new AccountRequest();
        request.loginName = phone;
        request.password = password;
        request.sysCode = "4000MY";
        request.userType = "1";
        return mApiManager.getAccountService()
                .login(new Gson().toJson(request))
                .flatMap(new BaseResponseFuc1<>());
    }

    @Override
    public Observable<BaseResponse> updatePwd(String oldPwd, String pwd) {
        // The cast needs the injected Application to be a ShuiGeApplication, or it throws
        // ClassCastException. After onDestroy the field is null, and getUserInfo() then throws
        // NullPointerException.
        ShuiGeApplication application = (ShuiGeApplication) mApplication;

        Map<String, String> map = new HashMap<>();
        // loginName comes from the stored user info, not from an argument. The id of that same
        // user is passed to the service as a separate first argument, next to the JSON body.
        map.put("loginName", application.getUserInfo().loginName);
        map.put("oldPassword", oldPwd);
        map.put("password", pwd);
        map.put("surePassword", pwd);
        map.put("userType", "1");
        map.put("sysCode", "4000MY");
        return mApiManager.getAccountService()
                .updatePwd(application.getUserInfo().id,new Gson().toJson(map));
    }
}
