/*
 * Handles the network side of adding a meeting record. upload compresses a local image, sends it
 * as one multipart form part and emits the server's string result. addMeetingRecord posts a
 * RecordRequest serialized to JSON and returns the service's raw response. No schedulers are set
 * here, so the work runs on whatever thread the subscriber chooses. onDestroy drops the injected
 * Gson and Application after the base model releases its state.
 */
package com.talvinor.officeapp.mvp.meeting.model;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.mvp.BaseModel;
import com.talvinor.officeapp.base.BaseResponseFuc1;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.entry.request.RecordRequest;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.meeting.contract.AddMeetingRecordContract;
import com.talvinor.officeapp.utils.BitmapUtil;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

@ActivityScope
public class AddMeetingRecordModel extends BaseModel<ApiManager, CacheManager> implements
        AddMeetingRecordContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AddMeetingRecordModel(ApiManager apiManager, CacheManager cacheManager) {
        super(apiManager, cacheManager);
    }

    @Override
    public Observable<String> upload(String path) {
        // Starting from just and flatMap delays the compression until someone subscribes, instead
        // of running it when upload is called.
        return Observable.just(path)
                .flatMap(new Func1<String, Observable<File>>() {
                    @Override
                    public Observable<File> call(String path) {
                        // compressImage returns a path, which is wrapped in a File; the compressed
                        // file, not the one at the original path, is what gets sent.
                        File file = new File(BitmapUtil.compressImage(path));
                        return Observable.just(file);

                    }
                })
                .flatMap(new Func1<File, Observable<String>>() {
                    @Override
                    public Observable<String> call(File file) {
                        // Labels the body image/jpeg and sends it under the form field name
                        // "file", using the compressed file's name.
                        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
                        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                        // Passing the service response through BaseResponseFuc1 turns it into the
                        // Observable<String> that upload returns.
                        return mApiManager.getApiService().upload(body)
                                .flatMap(new BaseResponseFuc1<String>());
                    }
                });
    }

    @Override
    public Observable<BaseResponse> addMeetingRecord(RecordRequest recordRequest) {
        // A new Gson instance serializes the request; the BaseResponse is returned without
        // unwrapping, so the caller must check its outcome itself.
        return mApiManager.getMeetingService().addMeetingRecord(new Gson().toJson(recordRequest));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }
}
