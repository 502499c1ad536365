/*
 * Loads reminder-type options for the meeting and schedule screens and gives them to the view as a
 * list of child items plus one item held apart. Both loaders follow the same path: the model's
 * stream is composed with RxUtils.applySchedulers(mRootView), subscribed with an
 * ErrorHandleSubscriber built on mErrorHandler, and filtered in onNext before a single view call.
 * The injected fields are filled by the members injector after the constructor runs, and onDestroy
 * clears them.
 */
package com.talvinor.officeapp.mvp.meeting.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.talvinor.air.base.AppManager;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.errorhandle.core.RxErrorHandle;
import com.talvinor.air.errorhandle.handle.ErrorHandleSubscriber;
import com.talvinor.air.mvp.BasePresenter;
import com.talvinor.air.utils.RxUtils;
import com.talvinor.air.widget.imageloader.ImageLoader;
import com.talvinor.officeapp.entry.MeetingRemind;
import com.talvinor.officeapp.mvp.meeting.contract.MeetingRemindContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class MeetingRemindPresenter extends BasePresenter<MeetingRemindContract.Model, MeetingRemindContract.View> {

    @Inject
    RxErrorHandle mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public MeetingRemindPresenter(MeetingRemindContract.Model model, MeetingRemindContract.View rootView) {
        super(model, rootView);
    }


    /**
     * Splits the meeting reminder types by fixed keys: the item whose id is "20" is held apart,
     * and the items whose pid is "19" form the list, kept in the order received.
     */
    public void getMeetingRemind(){

        mModel.getMeetingRemindType()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<MeetingRemind>>(mErrorHandler) {
                    @Override
                    public void onNext(List<MeetingRemind> meetingReminds) {

                        List<MeetingRemind> result = new ArrayList<>();
                        MeetingRemind unsharedBean = null;
                        for (MeetingRemind remind : meetingReminds) {

                            // Because of the else-if, an item that matches the id check never also
                            // joins the list. If several items have id "20" the last one wins, and
                            // if none does the view gets null. Example: [{id 20}, {id 21, pid 19},
                            // {id 22, pid 5}] gives list [21] and held item 20.
                            if (TextUtils.equals(remind.id, "20")){ // 固定ID为20
                                unsharedBean = remind;
                            }else if (TextUtils.equals(remind.pid, "19")) { //会议提醒 固定ID为19
                                result.add(remind);
                            }
                        }
                        mRootView.setMeetingRemindType(result,unsharedBean);
                    }
                });
    }


    /**
     * Same split for schedule reminders, but both checks use "71": the item with id "71" is held
     * apart and the items with pid "71" are its children. Example: [{id 71}, {id 72, pid 71}, {id
     * 73, pid 70}] gives list [72] and held item 71.
     */
    public void getScheduleRemind(){

        mModel.getScheduleRemindType()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<MeetingRemind>>(mErrorHandler) {
                    @Override
                    public void onNext(List<MeetingRemind> meetingReminds) {
                        List<MeetingRemind> result = new ArrayList<>();
                        MeetingRemind unsharedBean = null;
                        for (MeetingRemind remind : meetingReminds) {

                            if (TextUtils.equals(remind.id, "71")){ // 固定ID为71
                                unsharedBean = remind;
                            }else if (TextUtils.equals(remind.pid, "71")) { // 固定ID为71
                                result.add(remind);
                            }
                        }
                        // Reuses the meeting view method, so the view gets the same kind of data
                        // from both loaders and cannot tell them apart.
                        mRootView.setMeetingRemindType(result, unsharedBean);
                    }
                });
    }



    @Override
    public void onDestroy() {
        // The base cleanup runs first; the injected references are dropped afterwards, so they are
        // still set while it runs.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
