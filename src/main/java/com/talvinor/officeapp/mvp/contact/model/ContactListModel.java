/*
 * Loads company contact data through the account service: the whole company tree for the logged-in
 * user's enterprise, one child node, the people under a node, and a keyword search. Each method
 * returns an rx Observable. The tree and people calls pass replies through BaseResponseFuc1; the
 * search maps the reply body itself. getOrganization reads the enterprise id from the injected
 * Application, so it must run after injection and before onDestroy clears that field.
 */
package com.talvinor.officeapp.mvp.contact.model;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.mvp.BaseModel;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.base.BaseResponseFuc1;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.entry.ContactPerson;
import com.talvinor.officeapp.entry.ContactPersonDetail;
import com.talvinor.officeapp.entry.Organization;
import com.talvinor.officeapp.entry.SearchUserBean;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.contact.contract.ContactListContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

@ActivityScope
public class ContactListModel extends BaseModel<ApiManager, CacheManager> implements ContactListContract.Model
{
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ContactListModel(ApiManager apiManager, CacheManager cacheManager)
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
    public Observable<Organization> getOrganization() {
        // The cast requires the running Application to be a ShuiGeApplication. Any other type
        // throws ClassCastException here, before any request is sent.
        ShuiGeApplication shuiGeApplication = (ShuiGeApplication) mApplication;
        String entId = shuiGeApplication.getUserInfo().entId;
        return mApiManager.getAccountService().getCompanyContact(entId)
                .flatMap(new BaseResponseFuc1<Organization>());
    }

    @Override
    public Observable<Organization> getChildOrganization(String nodeCode, String nodeId) {
        // Takes the node code and node id exactly as given and passes them to the service with no
        // checks.
        return mApiManager.getAccountService().getOrganization(nodeCode,nodeId)
                .flatMap(new BaseResponseFuc1<Organization>());
    }

    @Override
    public Observable<List<ContactPerson>> searchUser(String id, String keyWord, int type) {
        // The keyword goes under both userName and mobile, so one input is matched against either
        // field. Type 0 scopes the search by enterprise with entId; any other type scopes it by
        // node with nodeId. For id "n7", keyWord "li" and type 2, the body holds userName=li,
        // mobile=li and nodeId=n7.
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
                        // Emits the elements list straight from the response body, without the
                        // BaseResponseFuc1 step that the other calls in this class use.
                        return Observable.just(searchUserBean.getData().elements);
                    }
                });
    }

    @Override
    public Observable<List<ContactPersonDetail>> getOrganizationPerson(String nodeId) {
        // Asks for the people under one node and unwraps the reply into a list of
        // ContactPersonDetail.
        return mApiManager.getAccountService().getOrganizationUser(nodeId)
                .flatMap(new BaseResponseFuc1<List<ContactPersonDetail>>());
    }

}
