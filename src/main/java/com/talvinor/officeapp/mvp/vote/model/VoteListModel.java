/*
 * Loads three paged lists of VoteBean for the signed-in user from three vote service endpoints.
 * Each method puts the page number under "offset", together with the user's enterprise and user
 * ids, into a map. It serializes the map with a fresh Gson and unwraps the reply through
 * BaseResponseFuc1. Every call reads mApplication, so any call after onDestroy throws a
 * NullPointerException.
 */
package com.talvinor.officeapp.mvp.vote.model;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.dagger.scope.FragmentScope;
import com.talvinor.air.mvp.BaseModel;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.base.BaseResponseFuc1;
import com.talvinor.officeapp.entry.VoteBean;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.vote.contract.VoteListContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

@FragmentScope
public class VoteListModel extends BaseModel<ApiManager, CacheManager> implements VoteListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public VoteListModel(ApiManager apiManager, CacheManager cacheManager) {
        super(apiManager, cacheManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<List<VoteBean>> getWaitedVote(int pageNum) {
        Map<String, String> map = new HashMap<>();
        // pageNum is sent as its decimal string, so 2 becomes "offset":"2". No conversion from
        // page number to item count happens here.
        map.put("offset", pageNum + "");
        // The enterprise id goes under voteEntId, not entId as in the other vote models.
        map.put("voteEntId", ((ShuiGeApplication) mApplication).getUserInfo().entId);
        map.put("userId", ((ShuiGeApplication) mApplication).getUserInfo().id);
        return mApiManager.getVoteService().getWaitedVote(new Gson().toJson(map)).flatMap(new BaseResponseFuc1<List<VoteBean>>());
    }

    @Override
    public Observable<List<VoteBean>> getVoted(int pageNum) {
        Map<String, String> map = new HashMap<>();
        map.put("offset", pageNum + "");
        map.put("voteEntId", ((ShuiGeApplication) mApplication).getUserInfo().entId);
        map.put("userId", ((ShuiGeApplication) mApplication).getUserInfo().id);
        return mApiManager.getVoteService().getVoted(new Gson().toJson(map)).flatMap(new BaseResponseFuc1<List<VoteBean>>());
    }

    @Override
    public Observable<List<VoteBean>> getSponsorVote(int pageNum) {
        Map<String, String> map = new HashMap<>();
        map.put("offset", pageNum + "");
        map.put("voteEntId", ((ShuiGeApplication) mApplication).getUserInfo().entId);
        // Unlike the other two lists, the user id goes under createdBy, and no userId key is sent.
        map.put("createdBy", ((ShuiGeApplication) mApplication).getUserInfo().id);
        return mApiManager.getVoteService().getSponsorVote(new Gson().toJson(map)).flatMap(new BaseResponseFuc1<List<VoteBean>>());
    }

}
