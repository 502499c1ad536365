/*
 * Issues the two requests for face-based login. getLoginListByFace sends an image string and
 * yields a LoginFaceList, and faceLogin sends an id and yields a User. Both pass the service reply
 * through BaseResponseFuc1 and return Observables that send nothing until they are subscribed.
 */
package com.talvinor.officeapp.mvp.account.model;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.mvp.BaseModel;
import com.talvinor.officeapp.base.BaseResponseFuc1;
import com.talvinor.officeapp.entry.LoginFaceList;
import com.talvinor.officeapp.entry.User;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.account.contract.LoginTypeContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class LoginTypeModel
        extends BaseModel<ApiManager, CacheManager>
        implements LoginTypeContract.Model{

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LoginTypeModel(ApiManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
    }

    @Override
    public Observable<LoginFaceList> getLoginListByFace(String image) {
        // Every value in the map is a String, so Gson writes limit and offset as quoted JSON
        // strings such as "limit":"999". The image string is sent unchanged under faceImage.
        Map<String, String> map = new HashMap<>();
        map.put("faceImage", image);
        map.put("limit", "999");
        map.put("offset", "1");
        return mApiManager.getAccountService()
                .getLoginListByFace(new Gson().toJson(map))
                .flatMap(new BaseResponseFuc1<>());
    }

    @Override
    public Observable<User> faceLogin(String id) {
        // The id goes to the service exactly as given. Unlike the list request, it is not wrapped
        // in JSON.
        return mApiManager.getAccountService()
                .faceLogin(id)
                .flatMap(new BaseResponseFuc1<>());
    }

    /**
     * Clears the injected references after the parent cleanup has run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
