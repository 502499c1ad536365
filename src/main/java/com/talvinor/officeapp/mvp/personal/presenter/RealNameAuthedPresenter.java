/*
 * Loads the current user's profile for its view and keeps the user cached on the ShuiGeApplication
 * up to date. The model's request gets schedulers applied against the root view. Each reply is
 * merged into the cached user before the view receives it. If the request fails, the view is still
 * given the cached user, so it shows the last known state. The injected fields are set after
 * construction and cleared in onDestroy, so getUserInfo must run before then.
 */
package com.talvinor.officeapp.mvp.personal.presenter;

import android.app.Application;

import com.talvinor.air.base.AppManager;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.errorhandle.core.RxErrorHandle;
import com.talvinor.air.errorhandle.handle.ErrorHandleSubscriber;
import com.talvinor.air.mvp.BasePresenter;
import com.talvinor.air.utils.RxUtils;
import com.talvinor.air.widget.imageloader.ImageLoader;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.entry.User;
import com.talvinor.officeapp.mvp.personal.contract.RealNameAuthedContract;

import javax.inject.Inject;

import rx.functions.Action1;

@ActivityScope
public class RealNameAuthedPresenter extends BasePresenter<RealNameAuthedContract.Model, RealNameAuthedContract.View> {
    @Inject
    RxErrorHandle mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public RealNameAuthedPresenter(RealNameAuthedContract.Model model, RealNameAuthedContract.View rootView) {
        super(model, rootView);
    }


    public void getUserInfo() {
        // The cast gives access to the cached user. An Application of any other type fails here
        // with a ClassCastException.
        final ShuiGeApplication application = (ShuiGeApplication) mApplication;
        mModel.getUserInfo()
                .compose(RxUtils.applySchedulers(mRootView))
                .doOnNext(new Action1<User>() {
                    @Override
                    public void call(User user) {
                        // Copies eight fields from the reply onto the cached user in place, then
                        // stores it back; fields outside these eight keep their old values.
                        // Example: if the reply has isReal "1" and the cache had something else,
                        // the cache holds "1" by the time onNext runs.
                        User old_user = application.getUserInfo();
                        old_user.mobile = user.mobile;
                        old_user.birthDate = user.birthDate;
                        old_user.userType = user.userType;
                        old_user.userPicture = user.userPicture;
                        old_user.genderDesc = user.genderDesc;
                        old_user.userName = user.userName;
                        old_user.isReal = user.isReal;
                        old_user.brushFaceLoginType = user.brushFaceLoginType;
                        application.setUserInfo(old_user);
                    }
                })
                .subscribe(new ErrorHandleSubscriber<User>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // After the error handler has seen the failure, the view is filled from
                        // the cache, so it still gets user data even when the request fails.
                        super.onError(t);
                        mRootView.setUserInfo(application.getUserInfo());
                    }

                    @Override
                    public void onNext(User user) {
                        // Receives the reply itself, not the merged cached object. So any cached
                        // fields outside the eight copied ones are not part of what the view gets.
                        mRootView.setUserInfo(user);
                    }
                });

    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the injected references are released. getUserInfo
        // reads mApplication and mErrorHandler, so it belongs before this call.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
