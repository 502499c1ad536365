/*
 * Handles the registration steps that come before a password is set: sending a code to a mobile
 * number, checking whether a login name is taken, and verifying a code for a session id. Each
 * request takes the model's observable, applies RxUtils schedulers tied to the view, and
 * subscribes through an ErrorHandleSubscriber on the shared RxErrorHandle. Results reach the view
 * through its callbacks.
 */
package com.talvinor.officeapp.mvp.account.presenter;

import android.app.Application;

import com.talvinor.air.base.AppManager;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.errorhandle.core.RxErrorHandle;
import com.talvinor.air.errorhandle.handle.ErrorHandleSubscriber;
import com.talvinor.air.mvp.BasePresenter;
import com.talvinor.air.utils.RxUtils;
import com.talvinor.air.widget.imageloader.ImageLoader;
import com.talvinor.officeapp.base.ApiException;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.mvp.account.contract.RegisterContract;

import javax.inject.Inject;

@ActivityScope
public class RegisterPresenter extends BasePresenter<RegisterContract.Model, RegisterContract.View> {
    @Inject
    RxErrorHandle mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public RegisterPresenter(RegisterContract.Model model, RegisterContract.View rootView) {
        super(model, rootView);
    }


    /**
     * The mobile text must parse as a long, and the number, not the text, goes to the model.
     * Leading zeros are lost in the parse: for example, "0123" is sent as 123.
     */
    public void sendCode(String mobile) {
        long phone;
        try {
            phone = Long.parseLong(mobile);
        } catch (Exception e) {
            // Non-numeric input: silently skip the request
            return;
        }
        mModel.sendCode(phone)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess())
                            mRootView.sendSuccess();
                        else
                            onError(new ApiException(baseResponse.getCode(), baseResponse.getMsg()));
                    }
                });

    }

    public void accountExist(String loginName){
        mModel.accountExist(loginName)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The model reports whether the account exists, and the view receives the
                        // negation. For example, true from the model becomes
                        // accountNotExist(false).
                        mRootView.accountNotExist(!aBoolean);
                    }
                });
    }

    public void verifyCode(String sessionId,String code){
        mModel.verifyCode(sessionId, code)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The verification result is passed to the view unchanged, and the view
                        // decides what to do on false.
                        mRootView.doNext(aBoolean);
                    }
                });
    }

    /**
     * The base teardown runs first, and then the injected references are dropped. No request
     * method should be called after this.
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
