/*
 * Network side of the attendance screen. Most methods build a flat string map of request fields,
 * serialise it to JSON with a new Gson, send it through one of ApiManager's services, and pass the
 * response through BaseResponseFuc1 to get the typed result. The check-in methods read the user id
 * from the logged-in user held by the injected Application, which must be a ShuiGeApplication.
 * upload instead compresses an image file and posts it as a multipart part.
 */
package com.talvinor.officeapp.mvp.attendance.model;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.mvp.BaseModel;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.base.BaseResponseFuc1;
import com.talvinor.officeapp.entry.ApproveTypeListBean;
import com.talvinor.officeapp.entry.AttendanceBean;
import com.talvinor.officeapp.entry.AttendanceRecord;
import com.talvinor.officeapp.entry.AttendanceState;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.attendance.contract.AttendanceContract;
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
public class AttendanceModel extends BaseModel<ApiManager, CacheManager> implements AttendanceContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AttendanceModel(ApiManager apiManager, CacheManager cacheManager) {
        super(apiManager, cacheManager);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references when the screen is destroyed. After this,
        // getAttendanceRecord, addAttendance and updateAttendance would throw
        // NullPointerException, because each of them casts mApplication.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<String> upload(String path) {
        // Starting from just(path) defers both the compression and the upload until subscription,
        // so the image work runs on whatever scheduler the subscriber applies.
        return Observable.just(path)
                .flatMap(new Func1<String, Observable<File>>() {
                    @Override
                    public Observable<File> call(String filePath) {
                        // compressImage takes the original path and returns the path of the
                        // compressed file, and that compressed file is what gets uploaded.
                        final File file = new File(BitmapUtil.compressImage(filePath));
                        return Observable.just(file);
                    }
                })
                .flatMap(new Func1<File, Observable<String>>() {
                    @Override
                    public Observable<String> call(File file) {
                        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
                        // The part is sent under form field "file", using the compressed file's
                        // own name; the content type is always declared as image/jpeg.
                        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                        return mApiManager.getApiService().upload(body).flatMap(new BaseResponseFuc1<String>());
                    }
                });
    }

    @Override
    public Observable<AttendanceRecord> getAttendanceRecord(String time, String entId) {
        Map<String, String> map = new HashMap<>();
        // The cast throws ClassCastException if the application is not a ShuiGeApplication, and
        // reading .id throws NullPointerException if getUserInfo() returns null.
        map.put("userId", ((ShuiGeApplication)mApplication).getUserInfo().id);
        map.put("queryTime", time);
        map.put("nodeId", entId);
        // Serialises the map into one JSON object with the keys userId, queryTime and nodeId.
        // Because the map is a HashMap, the key order in the text is not fixed.
        String json = new Gson().toJson(map);
        return mApiManager.getAttendanceService().getCheckIn(json).flatMap(new BaseResponseFuc1<AttendanceRecord>());
    }

    @Override
    public Observable<AttendanceBean> addAttendance(String checkType, String checkinTime, String checkinAddress, String imgId, String remark, String entId) {
        Map<String, String> map = new HashMap<>();
        // checkinType is always sent as "1". The caller's checkType travels in its own separate
        // field.
        map.put("checkinType", "1");
        map.put("userId", ((ShuiGeApplication)mApplication).getUserInfo().id);
        map.put("nodeId", entId);
        map.put("checkType", checkType);
        map.put("checkinTime", checkinTime);
        map.put("checkinAddress", checkinAddress);
        // TextUtils.isEmpty treats null and "" alike, so an absent or empty imgId or remark is
        // left out of the map entirely rather than sent as an empty value.
        if(!TextUtils.isEmpty(imgId)){
            map.put("imgId", imgId);
        }
        if(!TextUtils.isEmpty(remark)){
            map.put("remark", remark);
        }
        String json = new Gson().toJson(map);
        return mApiManager.getAttendanceService().addCheckIn(json).flatMap(new BaseResponseFuc1<AttendanceBean>());
    }

    @Override
    public Observable<AttendanceBean> updateAttendance(String id, String checkType, String checkinTime, String checkinAddress, String imgId, String remark, String entId) {
        Map<String, String> map = new HashMap<>();
        // The body matches addAttendance plus this id, which names the existing check-in to
        // change; the service call also differs (updateCheckIn).
        map.put("id", id);
        map.put("checkinType", "1");
        map.put("userId", ((ShuiGeApplication)mApplication).getUserInfo().id);
        map.put("nodeId", entId);
        map.put("checkType", checkType);
        map.put("checkinTime", checkinTime);
        map.put("checkinAddress", checkinAddress);
        if(!TextUtils.isEmpty(imgId)){
            map.put("imgId", imgId);
        }
        if(!TextUtils.isEmpty(remark)){
            map.put("remark", remark);
        }
        String json = new Gson().toJson(map);
        return mApiManager.getAttendanceService().updateCheckIn(json).flatMap(new BaseResponseFuc1<AttendanceBean>());
    }

    @Override
    public Observable<AttendanceState> checkAddress(String address, String attendanceName, String entId) {
        Map<String, String> map = new HashMap<>();
        // Unlike the check-in calls, this body carries no userId: only the attendance name, the
        // address and the node.
        map.put("attendanceName", attendanceName);
        map.put("attendanceAddress", address);
        map.put("nodeId", entId);
        String json = new Gson().toJson(map);
        return mApiManager.getAttendanceService().checkAddress(json).flatMap(new BaseResponseFuc1<AttendanceState>());
    }

    @Override
    public Observable<List<ApproveTypeListBean>> getApprovalList(String entId) {
        Map<String, String> map = new HashMap<>();
        // The same kind of identifier is sent here under the key entId, whereas the attendance
        // calls send it as nodeId; this request goes to the holiday service.
        map.put("entId", entId);
        String json = new Gson().toJson(map);
        return mApiManager.getHolidayService().getApproveList(json).flatMap(new BaseResponseFuc1<List<ApproveTypeListBean>>());
    }
}
