/*
 * Model for the add-meeting-person screen. It holds the API and cache managers from its base
 * model, plus a Gson and an Application that are filled by field injection after construction; it
 * declares no requests of its own. onDestroy lets the base model release its state first and then
 * drops both injected references.
 */
package com.talvinor.officeapp.mvp.meeting.model;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.mvp.BaseModel;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.meeting.contract.AddMeetingPersonContract;

import javax.inject.Inject;

@ActivityScope
public class AddMeetingPersonModel extends BaseModel<ApiManager, CacheManager> implements
        AddMeetingPersonContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AddMeetingPersonModel(ApiManager apiManager, CacheManager cacheManager) {
        super(apiManager, cacheManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }
}
