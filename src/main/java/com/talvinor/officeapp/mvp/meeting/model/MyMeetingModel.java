/*
 * Builds the meeting requests that one screen's presenter sends: delay, stop, fetch details, sign
 * and cancel. Calls with several fields put them in a string-keyed map and turn it into a JSON
 * string with a fresh Gson. That string goes to the meeting service obtained from mApiManager. The
 * single-id calls pass the id straight through. Every method returns the service's Observable, so
 * nothing happens until a caller subscribes. onDestroy releases the two injected fields after the
 * base class has cleaned up.
 */
package com.talvinor.officeapp.mvp.meeting.model;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.mvp.BaseModel;
import com.talvinor.officeapp.base.BaseResponseFuc1;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.entry.MeetingBean;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.meeting.contract.MyMeetingContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class MyMeetingModel extends BaseModel<ApiManager, CacheManager> implements MyMeetingContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * Dagger calls this constructor with the two managers and sets mGson and mApplication only
     * afterwards, so those fields are still null while the constructor runs.
     */
    @Inject
    public MyMeetingModel(ApiManager apiManager, CacheManager cacheManager) {
        super(apiManager, cacheManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; any code that reads mGson or mApplication after this point
        // sees null.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse> delayMeeting(String meetingID, String date, String entId) {
        // The map keys become the JSON property names. For example, id "m1", entId "e1" and
        // extendedTime "30" give a three-property object. A HashMap has no fixed order, so the key
        // order in the string can differ between calls.
        Map<String,String> map = new HashMap<String,String>();
        map.put("id",meetingID);
        map.put("entId",entId);
        map.put("extendedTime",date);
        String json = new Gson().toJson(map);
        return mApiManager.getMeetingService().delayMeeting(json);
    }

    @Override
    public Observable<BaseResponse> stopMeeting(String meetingID) {
        // Unlike delay, detail and cancel, this call sends the bare id with no JSON wrapping and
        // no entId.
        return mApiManager.getMeetingService().stopMeeting(meetingID);
    }

    @Override
    public Observable<MeetingBean> getMeetingDetail(String meetingID, String entId) {
        Map<String,String> map = new HashMap<String,String>();
        map.put("id",meetingID);
        map.put("entId",entId);
        String json = new Gson().toJson(map);
        // flatMap hands each BaseResponse to BaseResponseFuc1 and emits whatever its returned
        // Observable emits, so subscribers get MeetingBean values rather than the raw response.
        return mApiManager.getMeetingService().getMeetingDetail(json).flatMap(new BaseResponseFuc1<MeetingBean>());
    }

    @Override
    public Observable<BaseResponse> signMeeting(String id) {
        return mApiManager.getMeetingService().signMeeting(id);
    }

    @Override
    public Observable<BaseResponse> cancelMeeting(String id, String cancellationContent, String entId) {
        Map<String,String> map = new HashMap<String,String>();
        map.put("id",id);
        map.put("cancellationContent",cancellationContent);
        map.put("entId",entId);
        String json = new Gson().toJson(map);
        return mApiManager.getMeetingService().cancelMeeting(json);
    }
}
