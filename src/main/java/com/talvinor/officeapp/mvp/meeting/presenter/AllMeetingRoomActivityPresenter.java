/*
 * Presents the all-meeting-rooms screen by loading two lists from the model and handing them to
 * the view. getAllMeetingRoom asks for rooms that match an attendee count and a start and end
 * time. getMeetingLine asks for time-line entries for a given current time. Each stream passes
 * through RxUtils.applySchedulers with the view and reports errors through the injected
 * RxErrorHandle. After reporting an error, each also gives the view null instead of a list.
 * onDestroy clears the injected helpers once the base presenter has cleaned up.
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
import com.talvinor.officeapp.entry.MeetingLineBean;
import com.talvinor.officeapp.entry.MeetingRoom;
import com.talvinor.officeapp.mvp.meeting.contract.AllMeetingRoomActivityContract;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class AllMeetingRoomActivityPresenter extends BasePresenter<AllMeetingRoomActivityContract.Model, AllMeetingRoomActivityContract.View> {
    @Inject
    RxErrorHandle mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public AllMeetingRoomActivityPresenter(AllMeetingRoomActivityContract.Model model, AllMeetingRoomActivityContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The three arguments are passed to the model unchanged as strings; this method does no
     * parsing or range checking.
     */
    public void getAllMeetingRoom(String meetingAttendeeCount,String meetingStart, String meetingEnd) {
        mModel.getAllRoom(meetingAttendeeCount,meetingStart,meetingEnd).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<List<MeetingRoom>>(mErrorHandler) {
            @Override
            public void onNext(List<MeetingRoom> meetingRooms) {
                mRootView.setMeetingRoom(meetingRooms);
            }
            // super.onError runs first so the error handler reports the failure, and then the view
            // gets null. The view's setMeetingRoom must therefore handle null as well as a
            // possibly empty list.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mRootView.setMeetingRoom(null);
            }
        });
    }

    /**
     * Follows the same pattern as getAllMeetingRoom: the list goes to the view on success, and
     * null goes to the view after the error is reported.
     */
    public void getMeetingLine(String currentTime){
        mModel.getTimeLine(currentTime).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<List<MeetingLineBean>>(mErrorHandler) {
            @Override
            public void onNext(List<MeetingLineBean> meetingLineBeans) {
                mRootView.setMeetingLineBean(meetingLineBeans);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mRootView.setMeetingLineBean(null);
            }
        });
    }

    /**
     * The fields are cleared after super.onDestroy. A request still running at this point would
     * see a null mErrorHandler if it fails afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
