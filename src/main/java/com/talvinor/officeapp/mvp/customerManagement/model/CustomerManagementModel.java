/*
 * Loads paged customer lists for a fragment through two account-service endpoints. Both methods
 * build a string map with paging, a user id, the enterprise id and an optional realName filter,
 * serialise it to JSON, and call the endpoint. The result is flatMapped through BaseResponseFuc1
 * to yield a CustomerList. Page size is always 20, and the offset is passed unchanged from the
 * caller's nextPageIndex. The two methods differ only in the endpoint and the key that carries the
 * user id: managePersonId versus userId.
 */
package com.talvinor.officeapp.mvp.customerManagement.model;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.talvinor.air.dagger.scope.FragmentScope;
import com.talvinor.air.mvp.BaseModel;
import com.talvinor.officeapp.base.BaseResponseFuc1;
import com.talvinor.officeapp.entry.CustomerList;
import com.talvinor.officeapp.entry.User;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.customerManagement.contract.CustomerManagementContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

@FragmentScope
public class CustomerManagementModel extends BaseModel<ApiManager, CacheManager>
    implements CustomerManagementContract.Model {

  private User user;

  @Inject Gson mGson;
  @Inject Application mApplication;

  @Inject
  public CustomerManagementModel(ApiManager repositoryManager, CacheManager cacheManager) {
    super(repositoryManager, cacheManager);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.mGson = null;
    this.mApplication = null;
  }

  @Override
  public Observable<CustomerList> getMyCustomer(String userId, int nextPageIndex, String entId,
      String realName) {
    // All values are strings. limit is the literal "20", and offset is nextPageIndex as text, so
    // 40 becomes "40". A null userId or entId is stored in the map, and Gson's default setting
    // then leaves that key out of the JSON.
    Map<String, String> paramMap = new HashMap<>();
    paramMap.put("limit", "20");
    paramMap.put("offset", nextPageIndex + "");
    paramMap.put("managePersonId", userId);
    paramMap.put("entId", entId);
    // For an empty or null realName the key is left out entirely, so realName "" sends only limit,
    // offset, managePersonId and entId.
    if (!TextUtils.isEmpty(realName)) { // 增加realName字段
      paramMap.put("realName", realName);
    }
    return mApiManager.getAccountService()
        .getMyCustomer(new Gson().toJson(paramMap))
        .flatMap(new BaseResponseFuc1<>());
  }

  @Override
  public Observable<CustomerList> getSponsor(String userId, int nextPageIndex, String entId,
      String realName) {
    // Builds the same body as getMyCustomer except that the user id goes under userId, so changing
    // one method's keys does not change the other's.
    Map<String, String> paramMap = new HashMap<>();
    paramMap.put("limit", "20");
    paramMap.put("offset", nextPageIndex + "");
    paramMap.put("userId", userId);
    paramMap.put("entId", entId);
    // As above, realName is added only when it is non-empty, so an empty search string asks for
    // the unfiltered page.
    if (!TextUtils.isEmpty(realName)) {
      paramMap.put("realName", realName);
    }
    return mApiManager.getAccountService()
        .getSponsor(new Gson().toJson(paramMap))
        .flatMap(new BaseResponseFuc1<>());
  }


}
