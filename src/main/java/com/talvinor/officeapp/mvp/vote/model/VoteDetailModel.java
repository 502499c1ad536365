/*
 * Sends the vote detail requests: fetching a vote, submitting options, changing its state, setting
 * its result field, a Boolean check for a vote, and adding, deleting and listing comments. Each
 * method either builds a HashMap or takes a request object, turns it into a JSON string with a
 * fresh Gson, and calls the vote service from the inherited mApiManager. Calls that return data
 * flatMap through BaseResponseFuc1 into their typed payload; the others return the BaseResponse as
 * is. Only getVoteDetail reads mApplication, for the user id.
 */
package com.talvinor.officeapp.mvp.vote.model;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.mvp.BaseModel;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.base.BaseResponseFuc1;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.entry.VoteBean;
import com.talvinor.officeapp.entry.VoteComments;
import com.talvinor.officeapp.entry.request.VoteOptionsRequest;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.vote.contract.VoteDetailContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class VoteDetailModel extends BaseModel<ApiManager, CacheManager> implements VoteDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public VoteDetailModel(ApiManager apiManager, CacheManager cacheManager) {
        super(apiManager, cacheManager);
    }

    @Override
    public void onDestroy() {
        // After this, getVoteDetail would cast a null mApplication and throw a
        // NullPointerException. The other methods do not read mApplication.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<VoteBean> getVoteDetail(String id,String entId) {
        Map<String,String> map =new HashMap<>();
        map.put("id",id);
        // The user id comes from the signed-in user, while entId comes from the caller rather than
        // from the user record.
        map.put("userId",((ShuiGeApplication)mApplication).getUserInfo().id);
        map.put("entId",entId);
        return mApiManager.getVoteService().getVoteDetail(new Gson().toJson(map)).flatMap(new BaseResponseFuc1<VoteBean>());
    }

    @Override
    public Observable<VoteBean> voteOption(VoteOptionsRequest request) {
        // The request object is serialized as is, and the reply is unwrapped into a VoteBean.
        return mApiManager.getVoteService().voteOption(new Gson().toJson(request)).flatMap(new BaseResponseFuc1<VoteBean>());
    }

    @Override
    public Observable<BaseResponse> updateVoteOption(String id,String entId) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // voteState is always the fixed string "3" here; the caller chooses only the vote and the
        // enterprise.
        map.put("voteState", "3");
        map.put("entId", entId);
        // The service takes a JSON array, so the single map is wrapped in a list:
        // [{"id":"…","voteState":"3","entId":"…"}].
        List<Map> list = new ArrayList<>();
        list.add(map);
        return mApiManager.getVoteService().updateVoteState(new Gson().toJson(list));
    }

    @Override
    public Observable<BaseResponse> updateVoteResult(String id,String type,String entId) {
        Map<String,String> map = new HashMap<>();
        map.put("id", id);
        // type is passed through unchecked under the key setResult.
        map.put("setResult",type);
        map.put("entId",entId);
        return mApiManager.getVoteService().updateVoteResult(new Gson().toJson(map));
    }

    @Override
    public Observable<Boolean> voteJudge(String voteId) {
        Map<String,String> map = new HashMap<>();
        map.put("voteId",voteId);
        // Only voteId is sent, and the Boolean result is extracted by BaseResponseFuc1.
        return mApiManager.getVoteService().voteJudge(new Gson().toJson(map)).flatMap(new BaseResponseFuc1<Boolean>());
    }

    @Override
    public Observable<BaseResponse> addVoteComment(String voteId, String comment, String createdBy, String pid, String userId) {
        Map<String,String> map = new HashMap<>();
        map.put("voteId",voteId);
        map.put("comment",comment);
        map.put("createdBy",createdBy);
        // TextUtils.isEmpty is true for both null and "", so pid and userId are then left out of
        // the JSON entirely. For example, a null pid with userId "7" sends voteId, comment,
        // createdBy and userId.
        if(!TextUtils.isEmpty(pid)){
            map.put("pid",pid);
        }
        if(!TextUtils.isEmpty(userId)){
            map.put("userId",userId);
        }
        return mApiManager.getVoteService().addComment(new Gson().toJson(map));
    }

    @Override
    public Observable<BaseResponse> deleteVoteComment(String id) {
        Map<String,String> map = new HashMap<>();
        map.put("id",id);
        // The comment is identified by its own id alone, with no voteId or user sent.
        return mApiManager.getVoteService().deleteComment(new Gson().toJson(map));
    }

    @Override
    public Observable<VoteComments> getComments(String voteId) {
        Map<String,String> map = new HashMap<>();
        map.put("voteId",voteId);

        return mApiManager.getVoteService().getComments(new Gson().toJson(map)).flatMap(new BaseResponseFuc1<VoteComments>());
    }
}
