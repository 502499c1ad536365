/*
 * Drives the forgotten-password flow. Each public method calls one model operation, runs it
 * through RxUtils.applySchedulers bound to the view, and passes the result to a matching view
 * callback. Failures go to ErrorHandleSubscriber with the injected RxErrorHandle, so none of these
 * methods handle errors themselves. The injected fields are set after construction and cleared in
 * onDestroy.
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
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.mvp.account.contract.ForgetPwdContract;

import javax.inject.Inject;

@ActivityScope
public class ForgetPwdPresenter extends BasePresenter<ForgetPwdContract.Model, ForgetPwdContract.View> {
    @Inject
    RxErrorHandle mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ForgetPwdPresenter(ForgetPwdContract.Model model, ForgetPwdContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The phone must parse as a long. Empty, null or non-numeric input returns early, as does a
     * number past the long range such as a 20-digit string. In those cases no request is made and
     * the view gets no callback. Long.parseLong also accepts a leading sign, so "-5" gets through.
     */
    public void sendCode(String phone) {
        long phoneLong;
        try {
            phoneLong = Long.parseLong(phone);
        } catch (Exception e) {
            // 发送验证码 手机号不合法
            return;
        }
        // Any successful response calls sendSuccess; the BaseResponse body is not inspected.
        mModel.sendCode(phoneLong)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse base) {
                        mRootView.sendSuccess();
                    }
                });
    }


    /**
     * Unlike sendCode, the phone goes to the model as an unchecked string.
     */
    public void accountExist(String phone) {
        mModel.accountExist(phone)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(Boolean bool) {
                        mRootView.accountExist(bool);
                    }
                });
    }

    /**
     * The Boolean from the model is passed as is to doNext; the view decides what true or false
     * leads to.
     */
    public void verifyCode(String phone, String code) {
        mModel.verifyCode(phone, code)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(Boolean bool) {
                        mRootView.doNext(bool);
                    }
                });
    }

    /**
     * Base cleanup runs first. After this, mErrorHandler is null, so a later subscribe from any
     * method here would pass null to ErrorHandleSubscriber.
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
