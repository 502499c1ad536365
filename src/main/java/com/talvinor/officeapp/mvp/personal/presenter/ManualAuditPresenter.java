/*
 * Runs a manual identity check. upload sends a local file through the model and gives the returned
 * URL to the view. manualAuth submits the collected details and tells the view when the server
 * accepts them. Both requests report failures through the injected error handler, which onDestroy
 * releases along with the other injected fields.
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
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.mvp.personal.contract.ManualAuditContract;

import javax.inject.Inject;

@ActivityScope
public class ManualAuditPresenter extends BasePresenter<ManualAuditContract.Model, ManualAuditContract.View> {
    @Inject
    RxErrorHandle mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ManualAuditPresenter(ManualAuditContract.Model model, ManualAuditContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The path is passed on unchecked. Whatever string the model's stream emits is treated as the
     * uploaded file's URL. Failures go to the error handler and never reach the view.
     */
    public void upload(String filePath) {
        mModel.upload(filePath).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
            @Override
            public void onNext(String url) {
                mRootView.uploadSuccess(url);
            }
        });
    }

    /**
     * All six values are forwarded as given and in the same order, with no checks here.
     */
    public void manualAuth(String name, String idCardNo, String birthday, String faceImage, String faceCheckedImg, String userId) {
        mModel.manualAuth(name, idCardNo, birthday, faceImage, faceCheckedImg, userId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Only a response whose isSuccess() is true reaches the view. Any other
                        // response becomes an ApiException carrying its code and message, and goes
                        // through onError, the same path a failed request takes. submitSuccess is
                        // then not called.
                        if (baseResponse.isSuccess()) {
                            mRootView.submitSuccess();
                        }else {
                            onError(new ApiException(baseResponse.getCode(),baseResponse.getMsg()));
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, and only then are the injected fields cleared. Requests made
        // after this point hand a null error handler to their subscriber.
        super.onDestroy();
        mErrorHandler = null;
        mAppManager = null;
        mImageLoader = null;
        mApplication = null;
    }
}
