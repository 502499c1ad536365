/*
 * Serves the organization screen with two account-service calls: loading one node of the company
 * tree by node code and node id, and searching users by keyword within an enterprise or a node.
 * The tree call passes its reply through BaseResponseFuc1 to emit an Organization; the search maps
 * the reply body to its list of ContactPerson elements. Neither call reads the injected Gson or
 * Application, which onDestroy clears.
 */
package com.talvinor.officeapp.mvp.contact.model;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.mvp.BaseModel;
import com.talvinor.officeapp.base.BaseResponseFuc1;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.entry.ContactPerson;
import com.talvinor.officeapp.entry.Organization;
import com.talvinor.officeapp.entry.SearchUserBean;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.contact.contract.OrganizationContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

@ActivityScope
public class OrganizationModel extends BaseModel<ApiManager, CacheManager> implements OrganizationContract.Model
{
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public OrganizationModel(ApiManager apiManager, CacheManager cacheManager)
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

    @Override
    public Observable<Organization> getOrganization(String nodeCode, String nodeId) {
        // The node code and node id are forwarded unchanged; which node loads depends only on
        // those two values.
        return mApiManager.getAccountService().getOrganization(nodeCode,nodeId)
                .flatMap(new BaseResponseFuc1<Organization>());
    }

    @Override
    public Observable<List<ContactPerson>> searchUser(String id, String keyWord, int type) {
        // Builds the same search body as the contact list: the keyword under both userName and
        // mobile, then entId when type is 0 and nodeId otherwise. Type 1 with id "n3" and keyWord
        // "wang" gives userName=wang, mobile=wang and nodeId=n3.
        Map<String,String> data = new HashMap<>();
        data.put("userName",keyWord);
        data.put("mobile",keyWord);
        if (type == 0){
            data.put("entId",id);
        }else {
            data.put("nodeId",id);
        }
        return mApiManager.getAccountService().searchUser(new Gson().toJson(data))
                .flatMap(new Func1<BaseResponse<SearchUserBean>, Observable<List<ContactPerson>>>() {
                    @Override
                    public Observable<List<ContactPerson>> call(BaseResponse<SearchUserBean> searchUserBean) {
                        // Emits the response body's elements list as is, bypassing
                        // BaseResponseFuc1.
                        return Observable.just(searchUserBean.getData().elements);
                    }
                });
    }
}
