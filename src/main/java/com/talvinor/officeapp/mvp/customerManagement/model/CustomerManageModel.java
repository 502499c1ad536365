/*
 * Makes no requests of its own: it passes the ApiManager and CacheManager to BaseModel and keeps
 * the injected Gson and Application until onDestroy clears them. It extends the raw BaseModel
 * type, so unlike the other models here its base class carries no type arguments.
 */
package com.talvinor.officeapp.mvp.customerManagement.model;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.mvp.BaseModel;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.customerManagement.contract.CustomerManageContract;

import javax.inject.Inject;

@ActivityScope
public class CustomerManageModel extends BaseModel implements CustomerManageContract.Model {

  @Inject Gson mGson;
  @Inject Application mApplication;

  @Inject
  public CustomerManageModel(ApiManager repositoryManager, CacheManager cacheManager) {
    super(repositoryManager, cacheManager);
  }


  @Override
  public void onDestroy() {
    super.onDestroy();
    this.mGson = null;
    this.mApplication = null;
  }
}
