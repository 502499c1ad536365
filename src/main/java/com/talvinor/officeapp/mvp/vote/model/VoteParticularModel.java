/*
 * Model behind the vote-detail contract that holds only its data managers and the field-injected
 * Gson and Application, and adds no requests of its own. onDestroy lets the base class clean up
 * first and then drops both injected references.
 */
package com.talvinor.officeapp.mvp.vote.model;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.mvp.BaseModel;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.vote.contract.VoteParticularContract;

import javax.inject.Inject;

@ActivityScope
public class VoteParticularModel extends BaseModel<ApiManager, CacheManager> implements VoteParticularContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public VoteParticularModel(ApiManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        this.mApplication = null;
    }

}
