/*
 * Fetches three lists of meetings for the signed-in user: all meetings, sponsored meetings and
 * attended meetings. Each method sends a JSON object holding the user's token and enterprise id to
 * the matching meeting-service call. The response is then unwrapped into a List<MeetingBean>
 * through BaseResponseFuc1. The three methods build the same request body and differ only in the
 * endpoint. The injected Application must be a ShuiGeApplication and must still be set, so calls
 * after onDestroy fail.
 */
package com.talvinor.officeapp.mvp.meeting.model;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.dagger.scope.FragmentScope;
import com.talvinor.air.mvp.BaseModel;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.base.BaseResponseFuc1;
import com.talvinor.officeapp.entry.MeetingBean;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.meeting.contract.MeetingListContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

@FragmentScope
public class MeetingListModel extends BaseModel<ApiManager, CacheManager> implements MeetingListContract.Model {
  @Inject
  Gson mGson;
  @Inject
  Application mApplication;

  @Inject
  public MeetingListModel(ApiManager apiManager, CacheManager cacheManager) {
    super(apiManager, cacheManager);
  }


  /**
   * Drops the injected references. Every getter reads mApplication on each call, so none of them
   * may run afterwards.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    this.mGson = null;
    this.mApplication = null;
  }

  @Override
  public Observable<List<MeetingBean>> getAllMeetings() {
    // A HashMap serializes to a flat JSON object with keys "token" and "entId", whose order is not
    // fixed.
    Map<String, String> map = new HashMap<>();
    map.put("token", ((ShuiGeApplication) mApplication).getUserInfo().token);
    map.put("entId", ((ShuiGeApplication) mApplication).getUserInfo().entId);
    return mApiManager.getMeetingService().getAllMeeting(new Gson().toJson(map)).flatMap(new BaseResponseFuc1<List<MeetingBean>>());
  }

  @Override
  public Observable<List<MeetingBean>> getSponsorMeetings() {
    Map<String, String> map = new HashMap<>();
    map.put("token", ((ShuiGeApplication) mApplication).getUserInfo().token);
    map.put("entId", ((ShuiGeApplication) mApplication).getUserInfo().entId);
    return mApiManager.getMeetingService().getSponsorMeeting(new Gson().toJson(map)).flatMap(new BaseResponseFuc1<List<MeetingBean>>());
  }

  @Override
  public Observable<List<MeetingBean>> getAttendMeetings() {
    Map<String, String> map = new HashMap<>();
    map.put("token", ((ShuiGeApplication) mApplication).getUserInfo().token);
    map.put("entId", ((ShuiGeApplication) mApplication).getUserInfo().entId);
    return mApiManager.getMeetingService().getAttendMeeting(new Gson().toJson(map)).flatMap(new BaseResponseFuc1<List<MeetingBean>>());
  }
}
