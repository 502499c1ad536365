/*
 * Sends one new customer to the account service. addCustomer serialises the Customer to JSON with
 * a new Gson and returns the service's addCustomer Observable unchanged. The injected Gson and
 * Application are released in onDestroy.
 */
package com.talvinor.officeapp.mvp.customerManagement.model;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.mvp.BaseModel;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.entry.Customer;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.customerManagement.contract.BatchAddCustomerContract;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class BatchAddCustomerModel extends BaseModel<ApiManager, CacheManager>
    implements BatchAddCustomerContract.Model {

  @Inject Gson mGson;
  @Inject Application mApplication;

  @Inject public BatchAddCustomerModel(ApiManager repositoryManager, CacheManager cacheManager) {
    super(repositoryManager, cacheManager);
  }

  @Override public Observable<BaseResponse> addCustomer(Customer customer) {
    return mApiManager.getAccountService().addCustomer(new Gson().toJson(customer));
  }

  /**
   * Runs the base cleanup before clearing the injected fields, so the model keeps no reference to
   * the Application afterwards.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    this.mGson = null;
    this.mApplication = null;
  }
}
