/*
 * Model for one customer's detail screen, offering three account-service calls keyed by customer
 * id: fetch the details, delete the customer, and update its remark. The fetch is chained through
 * BaseResponseFuc1 with flatMap, which yields the Observable<Customer> the contract requires.
 * Delete and update return the raw BaseResponse. The update also reads the enterprise id from the
 * Application, so it needs mApplication to be injected and not yet cleared by onDestroy.
 */
package com.talvinor.officeapp.mvp.customerManagement.model;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.mvp.BaseModel;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.base.BaseResponseFuc1;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.entry.Customer;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.customerManagement.contract.CustomerDetailContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class CustomerDetailModel extends BaseModel<ApiManager, CacheManager>
    implements CustomerDetailContract.Model {

  @Inject Gson mGson;
  @Inject Application mApplication;

  @Inject
  public CustomerDetailModel(ApiManager repositoryManager, CacheManager cacheManager) {
    super(repositoryManager, cacheManager);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.mGson = null;
    this.mApplication = null;
  }

  @Override public Observable<Customer> getCustomerDetail(String customerId) {
    // flatMap with BaseResponseFuc1 turns the service's response into the plain Customer stream
    // that the return type declares.
    return  mApiManager.getAccountService().getCustomerDetail(customerId).flatMap(new BaseResponseFuc1<>());
  }

  @Override public Observable<BaseResponse> deleteCustomer(String customerId) {
    return mApiManager.getAccountService().deleteCustomer(customerId);
  }

  @Override
  public Observable<BaseResponse> updateCustomer(String customerId, String mark) {
    // Only remark and entId are sent, not a full Customer. For example, the mark "call back" gives
    // a JSON object with just the keys remark and entId. Gson skips null values by default, so a
    // null mark sends only entId.
    Map<String,String> paramMap = new HashMap<>();
    paramMap.put("remark",mark);
    // mApplication must be the app's own Application subclass whose getUserInfo() supplies entId;
    // any other Application type makes this cast throw ClassCastException.
    paramMap.put("entId",((ShuiGeApplication)mApplication).getUserInfo().entId);
    return mApiManager.getAccountService().updateCustomer(customerId,new Gson().toJson(paramMap));
  }
}
