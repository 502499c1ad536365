/*
 * Turns meeting form input into requests for the meeting and file services and returns them as
 * RxJava Observables for the caller to subscribe to. addMeeting assembles a nested MeetingRequest
 * from flat strings and the signed-in user's enterprise id. updateMeeting serializes a MeetingBean
 * unchanged. upload compresses an image and posts it as multipart data. The injected Application
 * must be the ShuiGeApplication subclass and must still be set, so addMeeting fails after
 * onDestroy clears it.
 */
package com.talvinor.officeapp.mvp.meeting.model;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.mvp.BaseModel;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.base.BaseResponseFuc1;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.entry.ContactPeople;
import com.talvinor.officeapp.entry.MeetingBean;
import com.talvinor.officeapp.entry.request.MeetingRequest;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.meeting.contract.AppointmentMeetingContract;
import com.talvinor.officeapp.utils.BitmapUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

@ActivityScope
public class AppointmentMeetingModel extends BaseModel<ApiManager, CacheManager> implements AppointmentMeetingContract.Model {
  @Inject
  Gson mGson;
  @Inject
  Application mApplication;

  @Inject
  public AppointmentMeetingModel(ApiManager apiManager, CacheManager cacheManager) {
    super(apiManager, cacheManager);
  }


  /**
   * Clears the injected references after the base cleanup. Any later addMeeting call then hits a
   * null mApplication.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    this.mGson = null;
    this.mApplication = null;
  }

  @Override
  public Observable<BaseResponse> addMeeting(String meetingContent, String meetingRoomId, String meetingRecorderUserId, String meetingAttendeeUserIds, String meetingHostUserId, String dicId, String meetingStart, String meetingEnd, String picId, List<ContactPeople> ccList, String repeatRemindId) {
    MeetingRequest meetingRequest = new MeetingRequest();
    meetingRequest.dicId = dicId;
    meetingRequest.meetingHostReq = new MeetingRequest.MeetingHostReqBean(meetingHostUserId);
    meetingRequest.meetingRecorderReq = new MeetingRequest.MeetingRecorderReqBean(meetingRecorderUserId);
    // Splits the comma list into user ids. For "u1,u2,u3" that gives three entries, so the room
    // request below gets "3". Trailing empty pieces are dropped, so "u1,u2," also gives 2, while
    // an empty string gives one empty entry and a count of "1". A null string throws
    // NullPointerException.
    List<String> attendUsers = Arrays.asList(meetingAttendeeUserIds.split(","));
    meetingRequest.meetingAttendeeUserIds = attendUsers;
    meetingRequest.selectMeetingRoomReq = new MeetingRequest.SelectMeetingRoomReqBean(attendUsers.size() + "");

    // The enterprise id comes from the signed-in user held by the application object, not from the
    // caller's arguments.
    MeetingRequest.MeetingReqBean meetingReqBean = new MeetingRequest.MeetingReqBean(((ShuiGeApplication) mApplication).getUserInfo().entId, meetingRoomId, meetingContent, meetingStart, meetingEnd);
    if (!TextUtils.isEmpty(picId)) {
      meetingReqBean.meetingPicId = picId;
    }
    // Copy-to entries are attached only when the list has people. For a null or empty list,
    // meetingCcReqList stays unset.
    if (ccList != null && ccList.size() > 0) {
      List<MeetingRequest.MeetingReqBean.MeetingMinutesCcReqListBean> ccReqListBeans = new ArrayList<>();
      for (ContactPeople p : ccList) {
        ccReqListBeans.add(new MeetingRequest.MeetingReqBean.MeetingMinutesCcReqListBean(p.id, p.name));
      }
      meetingReqBean.meetingCcReqList = ccReqListBeans;
    }
    meetingRequest.meetingReq = meetingReqBean;
    meetingRequest.repeatRemindId = repeatRemindId;

    return mApiManager.getMeetingService().addMeeting(new Gson().toJson(meetingRequest));
  }

  @Override
  public Observable<BaseResponse> updateMeeting(MeetingBean meetingBean) {
    return mApiManager.getMeetingService().updateMeeting(new Gson().toJson(meetingBean));
  }

  @Override
  public Observable<String> upload(String path) {
    // Nothing runs at call time. Compression and the upload happen only when someone subscribes,
    // on the subscriber's thread unless a scheduler is applied.
    return Observable.just(path).flatMap(new Func1<String, Observable<File>>() {
      @Override
      public Observable<File> call(String path) {
        File file = new File(BitmapUtil.compressImage(path));
        return Observable.just(file);
      }
    }).flatMap(new Func1<File, Observable<String>>() {
      @Override
      public Observable<String> call(File file) {
        // The part is sent under form field "file", with the compressed file's name and an
        // image/jpeg type whatever the source format was.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        return mApiManager.getApiService().upload(body).flatMap(new BaseResponseFuc1<String>());
      }
    });
  }

}
