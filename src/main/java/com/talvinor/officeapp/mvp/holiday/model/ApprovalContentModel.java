/*
 * Sends an approver's agree, refuse or comment action and uploads pictures for it. The three
 * actions build the same JSON body through body and differ only in the holiday service call.
 * upload compresses a local image, posts it as a multipart part and yields a String taken from the
 * reply.
 */
package com.talvinor.officeapp.mvp.holiday.model;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.mvp.BaseModel;
import com.talvinor.officeapp.base.BaseResponseFuc1;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.holiday.contract.ApprovalContentContract;
import com.talvinor.officeapp.utils.BitmapUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

/**
 * Agree, refuse and comment share one body: the request they act on (businessKey), entId, the
 * acting user, the uploaded picture ids joined by commas (imgIds) and the text (content). The raw
 * reply is returned.
 */
@ActivityScope
public class ApprovalContentModel extends BaseModel<ApiManager, CacheManager> implements ApprovalContentContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ApprovalContentModel(ApiManager apiManager, CacheManager cacheManager) {
        super(apiManager, cacheManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Puts all five values into a map and serializes it with a new Gson; HashMap iteration is not
     * insertion order, so the key order in the JSON is not fixed.
     */
    private String body(String businessKey, String entId, String userId, String imgIds, String content) {
        Map<String, String> map = new HashMap<>();
        map.put("businessKey", businessKey);
        map.put("entId", entId);
        map.put("userId", userId);
        map.put("imgIds", imgIds);
        map.put("content", content);
        return new Gson().toJson(map);
    }

    @Override
    public Observable<BaseResponse> agreeApprove(String businessKey, String entId, String userId, String imgIds, String content) {
        return mApiManager.getHolidayService().agreeApprove(body(businessKey, entId, userId, imgIds, content));
    }

    @Override
    public Observable<BaseResponse> refuseApprove(String businessKey, String entId, String userId, String imgIds, String content) {
        // Same body as agree; only the endpoint differs, so swapping these calls would record the
        // opposite decision.
        return mApiManager.getHolidayService().refuseApprove(body(businessKey, entId, userId, imgIds, content));
    }

    @Override
    public Observable<BaseResponse> commentApprove(String businessKey, String entId, String userId, String imgIds, String content) {
        return mApiManager.getHolidayService().approveComment(body(businessKey, entId, userId, imgIds, content));
    }

    @Override
    public Observable<String> upload(String path) {
        // Wrapping the path in just and flatMap defers the work: nothing is compressed or sent
        // until the caller subscribes, and it then runs on whatever thread subscription happens
        // on.
        return Observable.just(path)
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String filePath) {
                        // The file sent is the one at the path compressImage returns, not the
                        // original, and it is labelled image/jpeg whatever its source format.
                        File file = new File(BitmapUtil.compressImage(filePath));
                        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
                        // Sent as form part "file" under the compressed file's own name.
                        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                        // BaseResponseFuc1 turns the reply into the String stream the caller
                        // receives.
                        return mApiManager.getApiService().upload(body).flatMap(new BaseResponseFuc1<String>());
                    }
                });
    }
}
