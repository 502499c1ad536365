/*
 * Asks the model for meeting rooms that fit an attendee count and a start and end time, and hands
 * the resulting list to the view. The request runs through RxUtils.applySchedulers bound to the
 * view, and failures go through a subscriber built on the injected error handler. onDestroy drops
 * the injected references after the base class teardown.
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
import com.talvinor.officeapp.entry.MeetingRoom;
import com.talvinor.officeapp.mvp.meeting.contract.AppointableMeetingContract;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class AppointableMeetingPresenter extends BasePresenter<AppointableMeetingContract.Model, AppointableMeetingContract.View> {
    @Inject
    public AppointableMeetingPresenter(AppointableMeetingContract.Model model, AppointableMeetingContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The members injector sets these fields after the constructor returns, so they are null
     * during construction and null again after onDestroy.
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
     * All three values reach getEnableRoom unchanged as strings, with no parsing or range check
     * here, so their format is whatever the model expects.
     */
    public void getMeetingRoom(String meetingAttendeeCount,String meetingStart,String meetingEnd){
        Observable<List<MeetingRoom>> observable = mModel.getEnableRoom(meetingAttendeeCount,meetingStart,meetingEnd);
        observable.compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<MeetingRoom>>(mErrorHandler) {
                    @Override
                    public void onNext(List<MeetingRoom> meetingRooms) {
                        // Only onNext is overridden, so errors follow the default behaviour of
                        // ErrorHandleSubscriber built on mErrorHandler.
                        mRootView.setMeetingRoom(meetingRooms);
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
