/*
 * Talks to the remote services for a manual identity check. upload compresses a local image and
 * posts it as a multipart part, emitting the server's result as a String. manualAuth packs the
 * identity fields and two face-image values into one JSON string and returns the service's
 * BaseResponse stream as it is. mGson and mApplication are set by field injection after the
 * constructor runs and are cleared in onDestroy.
 */
package com.talvinor.officeapp.mvp.personal.model;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.mvp.BaseModel;
import com.talvinor.officeapp.base.BaseResponseFuc1;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.personal.contract.ManualAuditContract;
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

@ActivityScope
public class ManualAuditModel extends BaseModel<ApiManager, CacheManager> implements ManualAuditContract.Model {


    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ManualAuditModel(ApiManager apiManager, CacheManager cacheManager) {
        super(apiManager, cacheManager);
    }

    /**
     * Because the chain starts from Observable.just(path), the compression in the first flatMap
     * runs only when someone subscribes, on the subscribing thread, and runs again for each new
     * subscriber.
     */
    @Override
    public Observable<String> upload(String path) {

        return Observable.just(path)
                .flatMap(new Func1<String, Observable<File>>() {
                    @Override
                    public Observable<File> call(String path) {

                        String compressImage = BitmapUtil.compressImage(path);

                        File file = new File(compressImage);

                        return Observable.just(file);
                    }
                })
                .flatMap(new Func1<File, Observable<String>>() {
                    @Override
                    public Observable<String> call(File file) {


                        // The part is always typed image/jpeg and sent under form field "file"
                        // with the compressed file's name, whatever format the source path had.
                        RequestBody requestFile =
                                RequestBody.create(MediaType.parse("image/jpeg"), file);
                        MultipartBody.Part body =
                                MultipartBody.Part.createFormData("file", file.getName(), requestFile);

                        return mApiManager.getApiService().upload(body).flatMap(new BaseResponseFuc1<String>());
                    }
                });
    }

    /**
     * Seven keys go into the map, with certificationType fixed at "1", whereas
     * RealNameAuthModel.realNameAuth sends "0" and has no faceCheckImg. The reply is not passed
     * through BaseResponseFuc1, so the caller gets the raw BaseResponse.
     */
    @Override
    public Observable<BaseResponse> manualAuth(String name, String idCardNo, String birthday, String faceImage, String faceCheckImg,String userId) {

        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("userId", userId);
        map.put("idCardNo", idCardNo);
        map.put("birthday", birthday);
        map.put("faceImage", faceImage);
        map.put("faceCheckImg", faceCheckImg);
        map.put("certificationType","1");
        return mApiManager.getAccountService().realNameAuth(new Gson().toJson(map));


    }


    /**
     * After this runs, the injected references are null, so nothing that reads mGson or
     * mApplication should be called on this instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
