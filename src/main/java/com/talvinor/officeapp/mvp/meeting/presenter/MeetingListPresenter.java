/*
 * Loads one of three meeting lists from the model, chosen by an integer type, and passes the list
 * to the view's setMeets. The request runs through RxUtils.applySchedulers bound to the view, with
 * a subscriber built on the injected error handler. Any error ends with a loading-error call to
 * the view. onDestroy clears the injected references after the base class teardown.
 */
package com.talvinor.officeapp.mvp.meeting.presenter;

import android.app.Application;

import com.talvinor.air.base.AppManager;
import com.talvinor.air.dagger.scope.FragmentScope;
import com.talvinor.air.errorhandle.core.RxErrorHandle;
import com.talvinor.air.errorhandle.handle.ErrorHandleSubscriber;
import com.talvinor.air.mvp.BasePresenter;
import com.talvinor.air.utils.RxUtils;
import com.talvinor.air.widget.imageloader.ImageLoader;
import com.talvinor.officeapp.base.ApiException;
import com.talvinor.officeapp.entry.MeetingBean;
import com.talvinor.officeapp.mvp.meeting.contract.MeetingListContract;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

@FragmentScope
public class MeetingListPresenter extends BasePresenter<MeetingListContract.Model, MeetingListContract.View> {
    @Inject
    public MeetingListPresenter(MeetingListContract.Model model, MeetingListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The members injector sets these fields after construction, and onDestroy sets them back to
     * null.
     */
    @Inject
    RxErrorHandle mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
        mAppManager = null;
        mImageLoader = null;
        mApplication = null;
    }

    // type: 0 = all meetings, 1 = sponsored meetings, 2 = attended meetings
    public void getMeetings(int type){
        Observable<List<MeetingBean>> meetings = null;
        // Each of the three cases picks one model call. For example, getMeetings(1) subscribes to
        // getSponsorMeetings, and the list it emits reaches setMeets.
        switch (type){
            case 0:
                meetings = mModel.getAllMeetings();
                break;
            case 1:
                meetings = mModel.getSponsorMeetings();
                break;
            case 2:
                meetings = mModel.getAttendMeetings();
                break;
            default:
            break;
        }
        meetings.compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<MeetingBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<MeetingBean> meetingBeans) {
                        mRootView.setMeets(meetingBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only an ApiException is passed on to the base error handling, and any
                        // other throwable skips it. In both cases the next line sends the view a
                        // fixed message through loadingError, so the view hears of every failure.
                        if (e instanceof ApiException){
                            super.onError(e);
                        }
                        mRootView.loadingError("发生了错误哦~");
                    }
                });
    }
}
