/*
 * Fetches a vote's record for the current enterprise and sends an updated BaseVoteRequest back.
 * Each request body is a JSON string built with a fresh Gson and passed to the vote service of the
 * inherited mApiManager. The fetch reads the enterprise id from mApplication, so it works only
 * between injection and onDestroy.
 */
package com.talvinor.officeapp.mvp.vote.model;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.mvp.BaseModel;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.base.BaseResponseFuc1;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.entry.VoteBean;
import com.talvinor.officeapp.entry.request.BaseVoteRequest;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.vote.contract.EditParticipantsContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class EditParticipantsModel extends BaseModel<ApiManager, CacheManager> implements EditParticipantsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public EditParticipantsModel(ApiManager apiManager, CacheManager cacheManager) {
        super(apiManager, cacheManager);
    }

    @Override
    public void onDestroy() {
        // After this, the entId lookup in getVoteSponsor would throw a NullPointerException.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<VoteBean> getVoteSponsor(String voteId) {
        Map<String,String> map =new HashMap<>();
        map.put("voteId",voteId);
        // Only voteId comes from the caller, and entId is the signed-in user's, giving
        // {"voteId":"…","entId":"…"}. mApplication must be a ShuiGeApplication.
        map.put("entId",((ShuiGeApplication)mApplication).getUserInfo().entId);
        return mApiManager.getVoteService().getVoteSponsor(new Gson().toJson(map)).flatMap(new BaseResponseFuc1<VoteBean>());
    }

    @Override
    public Observable<BaseResponse> updateVoteSponsor(BaseVoteRequest request) {
        // Gson serializes the whole request object field by field. The BaseResponse comes back
        // without unwrapping, for the caller to inspect.
        return mApiManager.getVoteService().updateVoteSponsor(new Gson().toJson(request));
    }
}
