/*
 * Submits a real-name verification (name, ID card number, birthday, face image and user ID)
 * through the model and passes the server's response to the view. When the response reports
 * success, the cached user on the ShuiGeApplication is marked as verified before the view is told.
 * Anything reading that cache afterwards then sees the new state. The four injected fields are
 * filled after construction and cleared in onDestroy.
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
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.entry.User;
import com.talvinor.officeapp.mvp.personal.contract.RealNameAuthContract;

import javax.inject.Inject;

import rx.functions.Action1;

@ActivityScope
public class RealNameAuthPresenter extends BasePresenter<RealNameAuthContract.Model, RealNameAuthContract.View> {
    @Inject
    RxErrorHandle mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public RealNameAuthPresenter(RealNameAuthContract.Model model, RealNameAuthContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 实名认证
     */
    public void realNameAuth(String name, String idCardNo, String birthday, String faceImage, String userId) {
        final ShuiGeApplication application = (ShuiGeApplication) mApplication;
        mModel.realNameAuth(name, idCardNo, birthday, faceImage, userId)
                .compose(RxUtils.applySchedulers(mRootView))
                .doOnNext(new Action1<BaseResponse>() {
                    @Override
                    public void call(BaseResponse baseResponse) {
                        // The cache changes only when isSuccess() is true: isReal is set to the
                        // string "1" on the shared user object, which is then stored back. An
                        // unsuccessful response leaves the cache as it was but still reaches the
                        // view through onNext.
                        if (baseResponse.isSuccess()) {
                            User user = application.getUserInfo();
                            user.isReal = "1";
                            application.setUserInfo(user);
                        }
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // The view receives every response that arrives, successful or not, and
                        // has to check it itself. Request errors go to the error handler instead,
                        // since this subscriber does not override onError.
                        mRootView.authResult(response);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Runs the base teardown, then drops the four injected references. realNameAuth reads
        // mApplication and mErrorHandler, so it belongs before this call.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
