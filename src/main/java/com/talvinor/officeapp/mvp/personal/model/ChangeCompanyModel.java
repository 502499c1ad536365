/*
 * Data source for switching the signed-in user's current company. getUserInfo fetches the user's
 * details from the account service and narrows the result to the user's company list. changeEnt
 * posts the user id together with a chosen company id as a JSON body. Both methods read the user
 * id from the Application field, so they depend on field injection having run and on onDestroy not
 * yet having cleared it.
 */
package com.talvinor.officeapp.mvp.personal.model;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.mvp.BaseModel;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.base.BaseResponseFuc1;
import com.talvinor.officeapp.entry.ContactPersonDetail;
import com.talvinor.officeapp.entry.User;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.personal.contract.ChangeCompanyContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

@ActivityScope
public class ChangeCompanyModel extends BaseModel<ApiManager, CacheManager> implements ChangeCompanyContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ChangeCompanyModel(ApiManager repositoryManager, CacheManager cacheManager) {
        super(repositoryManager, cacheManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<List<User.EntListBean>> getUserInfo() {
        // The user id comes from the user object cached on the application. The response passes
        // through BaseResponseFuc1 first, then the second flatMap emits only the user's entList,
        // so subscribers get the whole list as a single item.
        return mApiManager.getAccountService().getUserInfo(((ShuiGeApplication) mApplication).getUserInfo().id).flatMap(new BaseResponseFuc1())
                .flatMap(new Func1<User, Observable<List<User.EntListBean>>>() {
                    @Override
                    public Observable<List<User.EntListBean>> call(User user) {
                        return Observable.just(user.entList);
                    }
                });
    }

    @Override
    public Observable<ContactPersonDetail> changeEnt(String id) {
        // Builds a two-key body. For example, user id "7" and entId "12" serialise to
        // {"userId":"7","entId":"12"}, though HashMap iteration may order the keys differently.
        Map<String, String> map = new HashMap<>();
        map.put("userId", (((ShuiGeApplication) mApplication).getUserInfo()).id);
        map.put("entId", id);
        // The reply goes through the same BaseResponseFuc1 step as getUserInfo before reaching the
        // subscriber.
        return mApiManager.getAccountService().setEnt(new Gson().toJson(map)).flatMap(new BaseResponseFuc1());
    }
}
