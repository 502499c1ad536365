/*
 * Builds the server requests behind creating a vote: uploading a compressed image, fetching vote
 * settings and anonymity types, and submitting the vote itself. Each method packs its arguments,
 * or the signed-in user's ids, into a JSON string with a fresh Gson and passes it to a service
 * from the inherited mApiManager. Calls that return data are flatMapped through BaseResponseFuc1
 * into their typed payload. The user ids come from mApplication, so getVoteSetting only works
 * after injection and before onDestroy.
 */
package com.talvinor.officeapp.mvp.vote.model;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.mvp.BaseModel;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.base.BaseResponseFuc1;
import com.talvinor.officeapp.entry.AnonymityType;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.entry.VoteSetting;
import com.talvinor.officeapp.entry.request.VoteRequest;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.vote.contract.AddVoteContract;
import com.talvinor.officeapp.utils.BitmapUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

@ActivityScope
public class AddVoteModel extends BaseModel<ApiManager, CacheManager> implements AddVoteContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AddVoteModel(ApiManager apiManager, CacheManager cacheManager) {
        super(apiManager, cacheManager);
    }

    /**
     * Clears the injected references when the owner is torn down. A later getVoteSetting call
     * would cast a null mApplication, and getUserInfo would then throw a NullPointerException.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<String> upload(String compressImage) {
        // Nothing runs until something subscribes, so compression and upload happen on whichever
        // scheduler the subscriber chooses.
        return Observable.just(compressImage)
                .flatMap(new Func1<String, Observable<File>>() {
                    @Override
                    public Observable<File> call(String imagePath) {
                        // BitmapUtil.compressImage returns a path, which is wrapped in a File for
                        // the multipart body.
                        File file = new File(BitmapUtil.compressImage(imagePath));
                        return Observable.just(file);
                    }
                })
                .flatMap(new Func1<File, Observable<String>>() {
                    @Override
                    public Observable<String> call(File file) {
                        RequestBody requestFile =
                                RequestBody.create(MediaType.parse("image/jpeg"), file);
                        // The form field is named "file", the part keeps the compressed file's
                        // name, and the body is sent as image/jpeg.
                        MultipartBody.Part body =
                                MultipartBody.Part.createFormData("file", file.getName(), requestFile);

                        return mApiManager.getApiService().upload(body)
                                .flatMap(new BaseResponseFuc1<String>());
                    }
                });
    }

    @Override
    public Observable<List<VoteSetting>> getVoteSetting() {
        Map<String,String> map= new HashMap<>();
        // The cast needs the injected Application to be a ShuiGeApplication. The body has the form
        // {"entId":"…","userId":"…"}, with key order left to HashMap.
        map.put("entId", ((ShuiGeApplication)mApplication).getUserInfo().entId);
        map.put("userId",((ShuiGeApplication)mApplication).getUserInfo().id);
        return mApiManager.getVoteService().getVoteSetting(new Gson().toJson(map))
                .flatMap(new BaseResponseFuc1<List<VoteSetting>>());
    }

    @Override
    public Observable<BaseResponse> addVote(VoteRequest voteRequest) {
        // No BaseResponseFuc1 step here, so the caller receives the whole BaseResponse and reads
        // its status itself.
        return mApiManager.getVoteService().addVote(new Gson().toJson(voteRequest));
    }

    @Override
    public Observable<List<AnonymityType>> getAnonymityType() {
        Map<String, String> map = new HashMap<>();
        // The pid is fixed rather than taken from the caller, so the body is always {"pid":"82"}.
        map.put("pid", "82");
        return mApiManager.getVoteService().getAnonymityType(new Gson().toJson(map)).flatMap(new BaseResponseFuc1<List<AnonymityType>>());
    }
}
