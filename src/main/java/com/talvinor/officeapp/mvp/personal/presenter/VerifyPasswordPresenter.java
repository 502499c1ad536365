/*
 * Checks a password through the contract model and reports the result to the view. verifyPwd
 * subscribes to the model's Boolean stream with the view-bound schedulers from RxUtils. A true
 * value calls verifySuccess on the view, while false is turned into an ApiException and passed
 * through the subscriber's onError, which is backed by the injected RxErrorHandle. The injected
 * collaborators are set after construction and cleared in onDestroy.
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
import com.talvinor.officeapp.base.ApiException;
import com.talvinor.officeapp.mvp.personal.contract.VerifyPasswordContract;

import javax.inject.Inject;

@ActivityScope
public class VerifyPasswordPresenter extends BasePresenter<VerifyPasswordContract.Model, VerifyPasswordContract.View> {
    @Inject
    RxErrorHandle mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public VerifyPasswordPresenter(VerifyPasswordContract.Model model, VerifyPasswordContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The model decides whether the password matches, and this method only maps its Boolean answer
     * onto view callbacks.
     */
    public void verifyPwd(String pwd) {
        mModel.verifyPwd(pwd).compose(RxUtils.applySchedulers(mRootView)).
                subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mRootView.verifySuccess();
                        } else {
                            // Sending a false result through onError makes a wrong password take
                            // the same error path as any other failure, with code ERR.
                            onError(new ApiException("ERR", "账号密码错误"));
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After onDestroy, mErrorHandler is null, so a later verifyPwd call would hand a null
        // handler to the subscriber.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
