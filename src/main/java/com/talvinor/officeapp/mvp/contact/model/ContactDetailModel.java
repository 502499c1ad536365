/*
 * Fetches one contact's details for an activity-scoped screen. getPersonDetail packs the user id
 * and enterprise id into a JSON body, sends it through the account service, and passes the reply
 * through BaseResponseFuc1 so that subscribers receive a ContactPersonDetail.
 */
package com.talvinor.officeapp.mvp.contact.model;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.mvp.BaseModel;
import com.talvinor.officeapp.base.BaseResponseFuc1;
import com.talvinor.officeapp.entry.ContactPersonDetail;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.contact.contract.ContactDetailContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class ContactDetailModel extends BaseModel<ApiManager, CacheManager> implements ContactDetailContract.Model
{

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ContactDetailModel(ApiManager apiManager, CacheManager cacheManager)
    {
        super(apiManager, cacheManager);
    }

    /**
     * Runs the base teardown first, then drops both injected references; the request method reads
     * neither field.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ContactPersonDetail> getPersonDetail(String userId, String entId) {
        // The request body is a two-key map. With userId "u1" and entId "e9", Gson writes one JSON
        // object holding userId=u1 and entId=e9, in whatever key order the HashMap gives.
        Map<String,String> data = new HashMap<>();
        data.put("userId",userId);
        data.put("entId",entId);
        return mApiManager.getAccountService().getPersonDetail(new Gson().toJson(data))
                .flatMap(new BaseResponseFuc1<ContactPersonDetail>());
    }

}
