/*
 * Drives the profile screen: it fetches the user's profile, uploads a new picture and saves edits
 * to single fields. After each server reply it updates the user object cached on the
 * ShuiGeApplication. Every request goes through the model and gets schedulers applied against the
 * root view by RxUtils. The reply is merged into the cached user in a doOnNext step, then reported
 * to the view through an ErrorHandleSubscriber built on the injected error handler. upload chains
 * into updateUserInfo with type 0, so a picture change is two requests in a row. These methods
 * rely on the injected fields, which onDestroy clears.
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
import com.talvinor.officeapp.mvp.personal.contract.MyProfileContract;

import javax.inject.Inject;

import rx.functions.Action1;

import timber.log.Timber;

@ActivityScope
public class MyProfilePresenter extends BasePresenter<MyProfileContract.Model, MyProfileContract.View> {
    /**
     * This and the next three fields are set by the members injector after the constructor
     * returns, so none of them can be used inside the constructor.
     */
    @Inject
    RxErrorHandle mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public MyProfilePresenter(MyProfileContract.Model model, MyProfileContract.View rootView) {
        super(model, rootView);
    }


    public void getUserInfo() {
        // The injected Application is cast to the app's own class to reach the cached user. An
        // Application of any other type fails here with a ClassCastException.
        ShuiGeApplication application = (ShuiGeApplication) mApplication;
        mModel.getUserInfo()
                .compose(RxUtils.applySchedulers(mRootView))
                .doOnNext(new Action1<User>() {
                    @Override
                    public void call(User user) {
                        // Eight fields of the reply are copied onto the cached user, which is
                        // changed in place and stored back. All its other fields keep their old
                        // values. This runs before onNext for the same item, so the view sees the
                        // reply after the cache is updated.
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
                        // The error handler sees the failure first. Then the view is filled from
                        // the cached user, so the screen still shows the last known values.
                        super.onError(t);
                        mRootView.setUserInfo(application.getUserInfo());
                    }

                    @Override
                    public void onNext(User user) {

                        // Logs at error level whether the view reference is null before it is
                        // used.
                        Timber.e("是否为空" + (mRootView == null));
                        mRootView.setUserInfo(user);
                    }
                });
    }


    public void upload(String path) {

        // The string returned by the upload goes straight into updateUserInfo as type 0, which the
        // merge step there treats as the picture field. If the upload fails, the chain stops
        // before any profile update is sent.
        mModel.upload(path).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {

            @Override
            public void onNext(String s) {
                updateUserInfo(s, 0);
            }
        });
    }


    /**
     * type chooses which single field of the reply is merged into the cache: 0 picture, 1 name, 2
     * gender, 3 birth date. Any other value merges nothing, but the cached user is still stored
     * back and the reply still reaches the view. Example: updateUserInfo(newName, 1) sends newName
     * with type 1, and on success copies only user.userName into the cache.
     */
    public void updateUserInfo(String userInfo, final int type) {
        ShuiGeApplication application = (ShuiGeApplication) mApplication;
        mModel.updateUserInfo(userInfo, type)
                .compose(RxUtils.applySchedulers(mRootView))
                .doOnNext(new Action1<User>() {
                    @Override
                    public void call(User user) {
                        User old_user = application.getUserInfo();

                        if (type == 0) {
                            old_user.userPicture = user.userPicture;
                        }

                        if (type == 1) {
                            old_user.userName = user.userName;
                        }
                        if (type == 2) {
                            old_user.genderDesc = user.genderDesc;
                        }

                        if (type == 3) {
                            old_user.birthDate = user.birthDate;
                        }
                        application.setUserInfo(old_user);
                    }
                }).subscribe(new ErrorHandleSubscriber<User>(mErrorHandler) {
            @Override
            public void onNext(User user) {
                // The view gets the whole reply plus the same type, so it can refresh just the
                // edited field. This subscriber does not override onError, so failures are left to
                // the error handler.
                mRootView.changeUserInfo(user, type);
            }
        });
    }


    @Override
    public void onDestroy() {
        // super.onDestroy runs first, then the four injected references are dropped. getUserInfo,
        // upload and updateUserInfo read these fields, so they are meant to be called only before
        // this point.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
