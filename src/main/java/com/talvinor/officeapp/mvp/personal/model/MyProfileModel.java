/*
 * Reads and edits the signed-in user's profile. getUserInfo requests the record for the id held by
 * the application object. upload compresses a local image and posts it as multipart, emitting the
 * server's result as a String. updateUserInfo changes one profile field per call. The
 * application-held user supplies both the id and userType, so mApplication must be injected and
 * not yet cleared by onDestroy when getUserInfo or updateUserInfo is called.
 */
package com.talvinor.officeapp.mvp.personal.model;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.mvp.BaseModel;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.base.BaseResponseFuc1;
import com.talvinor.officeapp.entry.User;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.personal.contract.MyProfileContract;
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
public class MyProfileModel extends BaseModel<ApiManager, CacheManager> implements MyProfileContract.Model {


    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MyProfileModel(ApiManager apiManager, CacheManager cacheManager) {
        super(apiManager, cacheManager);
    }

    @Override
    public Observable<User> getUserInfo() {

        return mApiManager.getAccountService()
                .getUserInfo(((ShuiGeApplication) mApplication).getUserInfo().id)
                .flatMap(new BaseResponseFuc1<User>());

    }

    /**
     * Compression runs inside the first flatMap only when the Observable is subscribed, on the
     * subscriber's thread. The part is always typed image/jpeg under form field "file" and carries
     * the compressed file's name.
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


                        RequestBody requestFile =
                                RequestBody.create(MediaType.parse("image/jpeg"), file);
                        MultipartBody.Part body =
                                MultipartBody.Part.createFormData("file", file.getName(), requestFile);

                        return mApiManager.getApiService().upload(body).flatMap(new BaseResponseFuc1<String>());
                    }
                });
    }

    /**
     * type picks the one field key: 0 is userPicture, 1 is userName, 2 is genderType and 3 is
     * birthDate. Any other value sends only updateType, userType and userId. For example, type 2
     * with info "1" sends genderType "1", updateType "1", userType and userId. The same userId is
     * also passed as the service call's first argument.
     */
    @Override
    public Observable<User> updateUserInfo(String info, int type) {


        String userId = ((ShuiGeApplication) mApplication).getUserInfo().id;
        Map<String, String> map = new HashMap<>();
        if (type == 0) {
            map.put("userPicture", info);
        }

        if (type == 1) {
            map.put("userName", info);
        }

        if (type == 2) {
            map.put("genderType", info);
        }

        if (type == 3) {
            map.put("birthDate", info);
        }
        map.put("updateType", "1");
        map.put("userType",((ShuiGeApplication) mApplication).getUserInfo().userType);
        map.put("userId", userId);
        return mApiManager.getAccountService().updateUserInfo(userId,new Gson().toJson(map)).flatMap(new BaseResponseFuc1<User>());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
