/*
 * Holds an injected Gson and Application for the more-choice screen but defines no request methods
 * of its own. Its only logic is onDestroy, which runs the base teardown and then drops both
 * references.
 */
package com.talvinor.officeapp.mvp.contact.model;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.mvp.BaseModel;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.contact.contract.MoreChoiceContract;

import javax.inject.Inject;

@ActivityScope
public class MoreChoiceModel extends BaseModel<ApiManager, CacheManager> implements MoreChoiceContract.Model
{
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MoreChoiceModel(ApiManager apiManager, CacheManager cacheManager)
    {
        super(apiManager, cacheManager);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
