/*
 * Fetches account data for a fragment-scoped screen. getUserInfo requests the record of the user
 * whose id is held by the application object. getPersonDetail posts a userId and entId pair as a
 * JSON string for one contact's details. Both pass the service reply through BaseResponseFuc1 to
 * get an Observable of the typed payload.
 */
package com.talvinor.officeapp.mvp.personal.model;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.dagger.scope.FragmentScope;
import com.talvinor.air.mvp.BaseModel;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.base.BaseResponseFuc1;
import com.talvinor.officeapp.entry.ContactPersonDetail;
import com.talvinor.officeapp.entry.User;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.personal.contract.MineContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

@FragmentScope
public class MineModel extends BaseModel<ApiManager, CacheManager> implements MineContract.Model {


    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MineModel(ApiManager apiManager, CacheManager cacheManager) {
        super(apiManager, cacheManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The id is read when this method is called, not on subscription. mApplication must therefore
     * be injected and not yet cleared by onDestroy, and it must be a ShuiGeApplication or the cast
     * throws a ClassCastException.
     */
    @Override
    public Observable<User> getUserInfo() {

        return mApiManager.getAccountService()
                .getUserInfo(((ShuiGeApplication) mApplication).getUserInfo().id)
                .flatMap(new BaseResponseFuc1<User>());

    }

    @Override
    public Observable<ContactPersonDetail> getPersonDetail(String userId,String entId) {

        Map<String, String> map = new HashMap<>();
        map.put("userId",userId);
        map.put("entId",entId);
        return mApiManager.getAccountService()
                .getPersonDetail(new Gson().toJson(map))
                .flatMap(new BaseResponseFuc1<ContactPersonDetail>());

    }
}
