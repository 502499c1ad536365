/*
 * Model for the vote screen that asks the server whether the current user may vote. votePermission
 * reads the enterprise and user ids from the logged-in user held by the application, sends them as
 * one JSON string to the vote service, and unwraps the response into a VotePermission. Its Gson
 * and Application fields are set by field injection after the constructor has run, and onDestroy
 * clears them.
 */
package com.talvinor.officeapp.mvp.vote.model;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.mvp.BaseModel;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.base.BaseResponseFuc1;
import com.talvinor.officeapp.entry.VotePermission;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.vote.contract.VoteContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class VoteModel extends BaseModel<ApiManager, CacheManager> implements VoteContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public VoteModel(ApiManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<VotePermission> votePermission() {
        Map<String, String> map = new HashMap<>();
        // Requires that the injected Application is a ShuiGeApplication, or the cast throws, and
        // that onDestroy has not yet nulled mApplication; the body sent is a JSON object with the
        // keys entId and userId.
        map.put("entId", ((ShuiGeApplication) mApplication).getUserInfo().entId);
        map.put("userId", ((ShuiGeApplication) mApplication).getUserInfo().id);
        return mApiManager.getVoteService()
                .votePermission(new Gson().toJson(map))
                .flatMap(new BaseResponseFuc1<VotePermission>());
    }
}
