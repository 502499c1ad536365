/*
 * Handles changing the user's phone number with a verification code. sendCode asks the model to
 * send a code to a number, and changePhone submits the new number with the code, updating the
 * application's stored user before the view hears of success. Both treat a response that is not a
 * success as an ApiException routed to the subscriber's onError, and both report through an
 * ErrorHandleSubscriber built on the injected error handler. onDestroy drops the injected
 * references, so neither request should be started after it.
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
import com.talvinor.officeapp.base.ApiException;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.entry.User;
import com.talvinor.officeapp.mvp.personal.contract.InputCodeContract;

import javax.inject.Inject;

import rx.functions.Action1;

@ActivityScope
public class InputCodePresenter extends BasePresenter<InputCodeContract.Model, InputCodeContract.View> {
    /**
     * Injected after construction, so these fields are still null inside the constructor.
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
    public InputCodePresenter(InputCodeContract.Model model, InputCodeContract.View rootView) {
        super(model, rootView);
    }
    /**
     * The number goes to the model as a long, not as text, so formatting is lost: "0123" is sent
     * as 123.
     */
    public void sendCode(String phone){
        long telPhone;
        try {
             // Any parse failure (null, spaces, letters, or digits past the range of long such as
             // a 20-digit string) lands in the catch.
             telPhone = Long.parseLong(phone);
        } catch (Exception e) {
            // Invalid input returns without a request and without notifying the view, so the
            // caller gets no error callback.
            return;
        }
        mModel.sendCode(telPhone).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // A success response reaches the view. A non-success response is turned into an
                // ApiException and passed to onError.
                if (baseResponse.isSuccess()){
                    mRootView.sendSuccess();
                }else {
                    onError(new ApiException(baseResponse.getCode(),baseResponse.getMsg()));
                }
            }
        });
    }
    /**
     * Unlike sendCode, phone is not parsed; it is sent and stored as the given string.
     */
    public void changePhone(final String phone,String code){
        // Requires the injected Application to be a ShuiGeApplication; any other type throws
        // ClassCastException here, before the request is made.
        final ShuiGeApplication app= (ShuiGeApplication) mApplication;
        mModel.changePhone(phone,code).compose(RxUtils.applySchedulers(mRootView))
                .doOnNext(new Action1<BaseResponse>() {
                    @Override
                    public void call(BaseResponse baseResponse) {
                        // Same success check as onNext below, so a rejected change leaves the
                        // saved user untouched.
                        if (baseResponse.isSuccess()){
                            User savedUser=app.getUserInfo();
                              // The new number becomes both the mobile and the login name, so
                              // after this the stored loginName always equals the new phone.
                              savedUser.mobile=phone;
                              savedUser.loginName=phone;
                            app.setUserInfo(savedUser);
                        }
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                if (baseResponse.isSuccess()){
                    mRootView.changeSuccess();
                }else {
                    // Here the stored user was already left unchanged by the doOnNext check, so
                    // only the error path runs.
                    onError(new ApiException(baseResponse.getCode(),baseResponse.getMsg()));
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so the presenter no longer holds the application or shared
        // helpers once the screen is gone.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
