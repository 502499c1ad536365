/*
 * Handles three requests for the meeting-booking screen: creating a meeting, uploading a file by
 * path, and updating an existing meeting. Each method calls one model method, runs the result
 * through RxUtils.applySchedulers bound to the view, and subscribes with a subscriber built on the
 * injected error handler. Only onNext is overridden, and it forwards the result to a matching view
 * callback. onDestroy clears the injected references after the base class teardown.
 */
package com.talvinor.officeapp.mvp.meeting.presenter;

import android.app.Application;

import com.talvinor.air.base.AppManager;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.errorhandle.core.RxErrorHandle;
import com.talvinor.air.errorhandle.handle.ErrorHandleSubscriber;
import com.talvinor.air.mvp.BasePresenter;
import com.talvinor.air.utils.RxUtils;
import com.talvinor.air.widget.imageloader.ImageLoader;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.entry.ContactPeople;
import com.talvinor.officeapp.entry.MeetingBean;
import com.talvinor.officeapp.mvp.meeting.contract.AppointmentMeetingContract;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class AppointmentMeetingPresenter extends BasePresenter<AppointmentMeetingContract.Model, AppointmentMeetingContract.View> {
    @Inject
    public AppointmentMeetingPresenter(AppointmentMeetingContract.Model model, AppointmentMeetingContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The members injector assigns these fields after construction, so they are null inside the
     * constructor and again after onDestroy.
     */
    @Inject
    RxErrorHandle mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * All eleven arguments are forwarded to the model in the same order with no checks. Attendee
     * user ids arrive as one string, while the copied contacts come as a list of ContactPeople.
     */
    public void addMeeting(String meetingContent, String meetingRoomId,
                           String meetingRecorderUserId, String meetingAttendeeUserIds,
                           String meetingHostUserId, String dicId, String meetingStart,
                           String meetingEnd, String picId, List<ContactPeople> ccList, String repeatRemindId) {
        mModel.addMeeting(meetingContent, meetingRoomId, meetingRecorderUserId, meetingAttendeeUserIds,
                meetingHostUserId, dicId, meetingStart, meetingEnd, picId, ccList, repeatRemindId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Both the success flag and the message are passed on, so a response whose
                        // isSuccess is false still reaches the view through onNext and not through
                        // error handling.
                        mRootView.addSuccess(baseResponse.isSuccess(),baseResponse.getMsg());
                    }
                });
    }

    /**
     * The view receives exactly the URL string the model emits, with no empty or null check here.
     * Failures go to the default error handling of the subscriber.
     */
    public void upload(String path) {
        mModel.upload(path).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String url) {
                        mRootView.setImgUrl(url);
                    }
                });
    }

    /**
     * The whole MeetingBean goes to the model in one call, and the result is reported like
     * addMeeting but through updateSuccess.
     */
    public void updateMeeting(MeetingBean meetingBean){
        mModel.updateMeeting(meetingBean).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mRootView.updateSuccess(baseResponse.isSuccess(),baseResponse.getMsg());
                    }
                });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
        mAppManager = null;
        mImageLoader = null;
        mApplication = null;
    }
}
