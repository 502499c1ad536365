/*
 * Runs password login and account lookup for the login screen. login calls the model, and in
 * doOnNext it saves the phone to shared preferences and puts the user on the application object.
 * It then reports the result to the view. One exact ApiException message becomes
 * loginSuccess(false) instead of going to the generic error handling. accountExist uses the
 * variant of the schedulers without a progress indicator.
 */
package com.talvinor.officeapp.mvp.account.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.talvinor.air.base.AppManager;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.errorhandle.core.RxErrorHandle;
import com.talvinor.air.errorhandle.handle.ErrorHandleSubscriber;
import com.talvinor.air.mvp.BasePresenter;
import com.talvinor.air.utils.DataHelper;
import com.talvinor.air.utils.RxUtils;
import com.talvinor.air.widget.imageloader.ImageLoader;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.base.ApiException;
import com.talvinor.officeapp.entry.User;
import com.talvinor.officeapp.mvp.account.contract.LoginContract;

import javax.inject.Inject;

import rx.functions.Action1;

@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {
    @Inject
    RxErrorHandle mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView) {
        super(model, rootView);
    }

    /**
     * phone is final because the anonymous Action1 below captures it.
     */
    public void login(final String phone, String password) {
        mModel.login(phone, password)
                .compose(RxUtils.applySchedulers(mRootView))
                .doOnNext(new Action1<User>() {
                    @Override
                    public void call(User user) {
                        DataHelper.putStringSF(mApplication, "phone", phone);
                        // 存入内存中
                        user.loginName = phone;
                        ((ShuiGeApplication)mApplication).setUserInfo(user);
                    }
                })
                .subscribe(new ErrorHandleSubscriber<User>(mErrorHandler) {
                    @Override
                    public void onNext(User user) {
                        mRootView.loginSuccess(true);
                    }

                    // Only an ApiException whose message matches the string exactly maps to
                    // loginSuccess(false). Any other exception, or an ApiException with a
                    // different or null message, goes to the default handling. TextUtils.equals
                    // treats a null message as a plain mismatch rather than an error.
                    @Override
                    public void onError(Throwable t) {
                        if(t instanceof ApiException && TextUtils.equals(t.getMessage(), "用户密码错误！")){
                            mRootView.loginSuccess(false);
                        } else {
                            super.onError(t);
                        }
                    }
                });
    }


    public void accountExist(String phone) {
        // applyNoProgressSchedulers is used instead of applySchedulers, unlike login.
        mModel.accountExist(phone)
                .compose(RxUtils.applyNoProgressSchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(Boolean bool) {
                        mRootView.accountExist(bool);
                    }
                });
    }

    /**
     * After this, mApplication is null, so a login result that arrives later would fail in
     * doOnNext on DataHelper or the cast.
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
