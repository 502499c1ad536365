/*
 * Runs the password-related account requests (register, log in, reset the password, change the
 * password) against the contract's model and reports results to its view. Each method takes the
 * model's observable and applies the RxUtils schedulers bound to the root view. It then subscribes
 * with an ErrorHandleSubscriber, so failures go to the shared RxErrorHandle. Register and login
 * store the returned user on the ShuiGeApplication before the view is told, and findPwd chains
 * into login on success. The injected fields must be set before any request method runs, and
 * onDestroy clears them.
 */
package com.talvinor.officeapp.mvp.account.presenter;

import android.app.Application;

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
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.entry.User;
import com.talvinor.officeapp.mvp.account.contract.PasswordSetContract;

import javax.inject.Inject;

import rx.functions.Action1;

@ActivityScope
public class PasswordSetPresenter extends BasePresenter<PasswordSetContract.Model, PasswordSetContract.View> {
    @Inject
    RxErrorHandle mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public PasswordSetPresenter(PasswordSetContract.Model model, PasswordSetContract.View rootView) {
        super(model, rootView);
    }

    /**
     * doOnNext runs before the subscriber's onNext. So the user is saved on the application, with
     * loginName set to the phone that was typed in, before registerSuccess reaches the view.
     */
    public void register(String phone, String pwd, String code) {
        mModel.register(phone, pwd, code)
                .compose(RxUtils.applySchedulers(mRootView))
                .doOnNext(new Action1<User>() {
                    @Override
                    public void call(User user) {
                        user.loginName = phone;
                        ((ShuiGeApplication) mApplication).setUserInfo(user);
                    }
                })
                .subscribe(new ErrorHandleSubscriber<User>(mErrorHandler) {
                    @Override
                    public void onNext(User user) {
                        mRootView.registerSuccess();
                    }
                });
    }


    /**
     * Works like register, but also saves the phone under the key "phone" through DataHelper
     * before the user is stored on the application. The phone is then kept apart from the
     * in-memory user object.
     */
    public void login(final String phone, String pwd) {
        mModel.login(phone, pwd)
                .compose(RxUtils.applySchedulers(mRootView))
                .doOnNext(new Action1<User>() {
                    @Override
                    public void call(User user) {
                        // This write happens inside doOnNext, so it only takes place when the
                        // model emits a user. A failed login leaves the saved phone unchanged.
                        DataHelper.putStringSF(mApplication, "phone", phone);
                        user.loginName = phone;
                        ((ShuiGeApplication) mApplication).setUserInfo(user);
                    }
                })
                .subscribe(new ErrorHandleSubscriber<User>(mErrorHandler) {
                    @Override
                    public void onNext(User user) {
                        mRootView.loginSuccess();
                    }
                });
    }

    public void findPwd(final String phone, final String pwd, String code) {
        mModel.findPwd(phone, pwd, code)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // A response that is not a success is turned into an ApiException and
                        // passed to onError. On success the presenter logs in at once
                        // with the new password, which leads to loginSuccess as well.
                        if (baseResponse.isSuccess()) {
                            mRootView.findPwdSuccess();
                            login(phone, pwd);
                        } else {
                            onError(new ApiException(baseResponse.getCode(), baseResponse.getMsg()));
                        }
                    }
                });

    }

    /**
     * Unlike findPwd, success here only informs the view, and no login follows. A non-success
     * response goes to onError as an ApiException carrying the server's code and message.
     */
    public void updatePwd(String oldPwd, String newPwd) {
        mModel.updatePwd(oldPwd, newPwd)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()) {
                            mRootView.updatePwdSuccess();
                        } else {
                            onError(new ApiException(baseResponse.getCode(), baseResponse.getMsg()));
                        }
                    }
                });
    }

    /**
     * super.onDestroy runs first so the base presenter tears down. Then the injected references
     * are dropped. After this, no request method should be called, because they read mErrorHandler
     * and mApplication.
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
