/*
 * Loads the selectable reminder options. One method asks the meeting service and the other asks
 * the schedule service. Both unwrap the response through BaseResponseFuc1 into a
 * List<MeetingRemind>, so schedule reminders use the same type as meeting reminders. Neither call
 * reads the injected fields or sends any parameters.
 */
package com.talvinor.officeapp.mvp.meeting.model;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.mvp.BaseModel;
import com.talvinor.officeapp.base.BaseResponseFuc1;
import com.talvinor.officeapp.entry.MeetingRemind;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.meeting.contract.MeetingRemindContract;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class MeetingRemindModel extends BaseModel<ApiManager, CacheManager> implements MeetingRemindContract.Model {
  @Inject
  Gson mGson;
  @Inject
  Application mApplication;

  @Inject
  public MeetingRemindModel(ApiManager apiManager, CacheManager cacheManager) {
    super(apiManager, cacheManager);
  }

  @Override
  public Observable<List<MeetingRemind>> getMeetingRemindType() {
    return mApiManager.getMeetingService().getMeetingRemind().flatMap(new BaseResponseFuc1<List<MeetingRemind>>());
  }

  @Override
  public Observable<List<MeetingRemind>> getScheduleRemindType() {
    return mApiManager.getScheduleService().getScheduleRemind().flatMap(new BaseResponseFuc1<List<MeetingRemind>>());
  }

  /**
   * Clears the injected references after the base cleanup. The two getters only use mApiManager,
   * so they do not depend on these fields.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    this.mGson = null;
    this.mApplication = null;
  }
}
