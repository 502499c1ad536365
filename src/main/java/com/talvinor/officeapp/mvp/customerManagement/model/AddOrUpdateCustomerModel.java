/*
 * Model behind the screen that creates or edits a customer. Each call serialises the Customer to a
 * JSON string with a new Gson and passes it to the account service that BaseModel exposes through
 * mApiManager. The service's Observable is returned as is, so the caller decides when to subscribe
 * and where results arrive. The injected Gson and Application are set after construction and
 * cleared in onDestroy.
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
import com.talvinor.officeapp.mvp.customerManagement.contract.AddOrUpdateCustomerContract;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class AddOrUpdateCustomerModel extends BaseModel<ApiManager, CacheManager>
    implements AddOrUpdateCustomerContract.Model {
  @Inject Gson mGson;
  @Inject Application mApplication;

  @Inject public AddOrUpdateCustomerModel(ApiManager repositoryManager,
      CacheManager cacheManager) {
    super(repositoryManager, cacheManager);
  }

  /**
   * personId only selects the record to update; the whole Customer object is still serialised as
   * the request body.
   */
  @Override public Observable<BaseResponse> updateCustomer(Customer customer) {
    return mApiManager.getAccountService().updateCustomer(customer.personId,new Gson().toJson(customer));
  }

  @Override public Observable<BaseResponse> addCustomer(Customer customer) {
    return mApiManager.getAccountService().addCustomer(new Gson().toJson(customer));
  }

  /**
   * Base cleanup runs first, then both injected references are dropped so the model stops holding
   * the Application once the screen ends.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    this.mGson = null;
    this.mApplication = null;
  }
}
