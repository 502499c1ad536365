/*
 * Presenter for choosing meeting attendees. It gets its model and view through the injected
 * constructor and four app objects through field injection, and it releases those four in
 * onDestroy.
 */
package com.talvinor.officeapp.mvp.meeting.presenter;

import android.app.Application;

import com.talvinor.air.base.AppManager;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.errorhandle.core.RxErrorHandle;
import com.talvinor.air.mvp.BasePresenter;
import com.talvinor.air.widget.imageloader.ImageLoader;
import com.talvinor.officeapp.mvp.meeting.contract.AddMeetingPersonContract;

import javax.inject.Inject;

/**
 * 选择会议人员的Presenter：选择都在界面里完成，这里没有请求
 */
@ActivityScope
public class AddMeetingPersonPresenter extends BasePresenter<AddMeetingPersonContract.Model, AddMeetingPersonContract.View> {
    /**
     * These fields are injected after the constructor returns, so they are still null inside it.
     */
    @Inject
    RxErrorHandle mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public AddMeetingPersonPresenter(AddMeetingPersonContract.Model model, AddMeetingPersonContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base cleanup. Clearing the fields stops a destroyed presenter from
        // keeping these objects reachable, and any use after onDestroy sees null.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
