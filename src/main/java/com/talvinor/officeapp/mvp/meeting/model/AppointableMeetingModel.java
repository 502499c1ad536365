/*
 * Fetches the meeting rooms that can be booked for a given attendee count and time span.
 * getEnableRoom builds the same request map as the all-rooms query: count, start, end and the
 * entId from the current user. It serializes the map to JSON, calls the meeting service's
 * enable-room endpoint and unwraps the reply into a list of MeetingRoom. After onDestroy clears
 * the injected fields, getEnableRoom can no longer read the user.
 */
package com.talvinor.officeapp.mvp.meeting.model;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.mvp.BaseModel;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.base.BaseResponseFuc1;
import com.talvinor.officeapp.entry.MeetingRoom;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.meeting.contract.AppointableMeetingContract;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class AppointableMeetingModel extends BaseModel<ApiManager, CacheManager> implements AppointableMeetingContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AppointableMeetingModel(ApiManager apiManager, CacheManager cacheManager) {
        super(apiManager, cacheManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }

    @Override
    public Observable<List<MeetingRoom>> getEnableRoom(String meetingAttendeeCount, String meetingStart, String meetingEnd) {
        // All three arguments are passed as strings and sent exactly as given; nothing here checks
        // or converts them.
        HashMap<String, String> map = new HashMap<>();
        map.put("meetingAttendeeCount", meetingAttendeeCount);
        map.put("meetingStart", meetingStart);
        map.put("meetingEnd", meetingEnd);
        // The cast requires the injected Application to be a ShuiGeApplication, or it throws
        // ClassCastException; the entId is read fresh on each call.
        map.put("entId", ((ShuiGeApplication) mApplication).getUserInfo().entId);
        return mApiManager.getMeetingService()
                .getEnableMeetingRoom(new Gson().toJson(map))
                .flatMap(new BaseResponseFuc1<List<MeetingRoom>>());
    }

}
