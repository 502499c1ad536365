/*
 * Sends two account requests through the model, a logout and a face-login setting update, and
 * reports their results to the view. Both requests compose the view-based transformer from RxUtils
 * and report failures through subscribers built on mErrorHandler. The update also writes the new
 * setting into the user object cached on the application. Injected fields are set after
 * construction and cleared in onDestroy, so requests must be started between those points.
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
import com.talvinor.officeapp.mvp.personal.contract.SettingContract;

import javax.inject.Inject;

import rx.functions.Action1;

@ActivityScope //标注只存活Activity的生命周期中
public class SettingPresenter extends BasePresenter<SettingContract.Model, SettingContract.View> {
    @Inject
    RxErrorHandle mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public SettingPresenter(SettingContract.Model model, SettingContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The view's logout runs from onCompleted, and onNext is ignored. An error is passed on to
     * mErrorHandler and also logs the view out.
     */
    public void logout(String token) {
        mModel.logout(token)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.logout();
                    }

                    @Override
                    public void onCompleted() {
                        mRootView.logout();
                    }
                });
    }

    /**
     * mApplication is cast to ShuiGeApplication, so this method throws ClassCastException if the
     * injected Application is any other type. The cast result is kept in a final local so the
     * callback below can use it.
     */
    public void updateFaceSet(String userId, final String type) {
        final ShuiGeApplication application = (ShuiGeApplication) mApplication;
        mModel.updateFaceSet(userId, type)
                .compose(RxUtils.applySchedulers(mRootView))
                .doOnNext(new Action1<BaseResponse>() {
                    @Override
                    public void call(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()) {
                            User user = application.getUserInfo();
                            user.brushFaceLoginType = type;
                            application.setUserInfo(user);
                        }
                    }
                })

                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()) {
                            mRootView.updateSetSuccess(type);
                        } else {
                            // A response that arrives but reports failure becomes an ApiException
                            // carrying the server's code and message. It then takes the same error
                            // path as a failed request.
                            this.onError(new ApiException(baseResponse.getCode(), baseResponse.getMsg()));
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
        mAppManager = null;
        mImageLoader = null;
        mApplication = null;
    }
}
