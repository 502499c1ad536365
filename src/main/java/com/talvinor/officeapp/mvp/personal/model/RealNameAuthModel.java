/*
 * Submits identity details for verification. realNameAuth puts name, userId, idCardNo, birthday
 * and faceImage into a flat String map with certificationType fixed at "0", turns it into a JSON
 * string and returns the service's Observable of BaseResponse without unwrapping it. The injected
 * mGson and mApplication fields are dropped in onDestroy.
 */
package com.talvinor.officeapp.mvp.personal.model;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.mvp.BaseModel;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.personal.contract.RealNameAuthContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class RealNameAuthModel extends BaseModel<ApiManager, CacheManager> implements RealNameAuthContract.Model {


    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RealNameAuthModel(ApiManager apiManager, CacheManager cacheManager) {
        super(apiManager, cacheManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * ManualAuditModel.manualAuth builds the same map but sends certificationType "1" and an extra
     * faceCheckImg; this method sends "0" with a single face image.
     */
    @Override
    public Observable<BaseResponse> realNameAuth(String name, String idCardNo, String birthday, String faceImage,String userId) {

        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("userId", userId);
        map.put("idCardNo", idCardNo);
        map.put("birthday", birthday);
        map.put("faceImage", faceImage);
        map.put("certificationType","0");
        return mApiManager.getAccountService().realNameAuth(new Gson().toJson(map));


    }
}
