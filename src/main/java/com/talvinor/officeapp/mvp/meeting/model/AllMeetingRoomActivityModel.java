/*
 * Queries meeting rooms and meeting line entries for the current user's enterprise. Each method
 * puts its string arguments, plus the entId from the application's user info, into a map. The map
 * is serialized to JSON and sent to the meeting service, and BaseResponseFuc1 unwraps the reply
 * into a list. The entId lookup casts mApplication to ShuiGeApplication, so field injection must
 * have run and onDestroy must not have cleared it yet.
 */
package com.talvinor.officeapp.mvp.meeting.model;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.mvp.BaseModel;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.base.BaseResponseFuc1;
import com.talvinor.officeapp.entry.MeetingLineBean;
import com.talvinor.officeapp.entry.MeetingRoom;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.meeting.contract.AllMeetingRoomActivityContract;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class AllMeetingRoomActivityModel extends BaseModel<ApiManager, CacheManager> implements
        AllMeetingRoomActivityContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AllMeetingRoomActivityModel(ApiManager apiManager, CacheManager cacheManager) {
        super(apiManager, cacheManager);
    }

    @Override
    public Observable<List<MeetingRoom>> getAllRoom(String meetingAttendeeCount, String meetingStart, String meetingEnd) {
        // The map keys become the JSON property names the service receives; HashMap keeps no fixed
        // order, so the order of properties in the JSON can vary.
        HashMap<String, String> map = new HashMap<>();
        map.put("meetingAttendeeCount", meetingAttendeeCount);
        map.put("meetingStart", meetingStart);
        map.put("meetingEnd", meetingEnd);
        // The enterprise id is read from the current user on each call rather than cached; if
        // onDestroy has nulled mApplication, this line throws NullPointerException.
        map.put("entId", ((ShuiGeApplication) mApplication).getUserInfo().entId);
        return mApiManager.getMeetingService()
                .getAllMeetingRoom(new Gson().toJson(map))
                .flatMap(new BaseResponseFuc1<List<MeetingRoom>>());
    }

    @Override
    public Observable<List<MeetingLineBean>> getTimeLine(String time) {
        HashMap<String, String> map = new HashMap<>();
        // Only the date and the enterprise id are sent; the date string is passed through as
        // given, without parsing.
        map.put("currentDate", time);
        map.put("entId", ((ShuiGeApplication) mApplication).getUserInfo().entId);
        return mApiManager.getMeetingService()
                .getMeetingLine(new Gson().toJson(map))
                .flatMap(new BaseResponseFuc1<List<MeetingLineBean>>());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }

}
