/*
 * Handles the phone-number step. sendCode turns the typed text into a number, asks the model to
 * send a code to it, and tells the view when the server accepts. The matching members injector
 * fills the field dependencies after construction, and onDestroy releases them. Requests must
 * therefore be made between those two points.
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
import com.talvinor.officeapp.mvp.personal.contract.InputPhoneContract;

import javax.inject.Inject;

@ActivityScope
public class InputPhonePresenter extends BasePresenter<InputPhoneContract.Model, InputPhoneContract.View> {
    @Inject
    RxErrorHandle mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public InputPhonePresenter(InputPhoneContract.Model model, InputPhoneContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Long.parseLong turns "12345" into 12345, but "0123" becomes 123 and loses its leading zero.
     * Null, empty, spaced or non-digit text, or a value above Long.MAX_VALUE, throws. In those
     * cases the method returns quietly, with no request and no view callback.
     */
    public void sendCode(String phoneNumber) {
        long mobile;
        try{
            mobile = Long.parseLong(phoneNumber);
        }catch (Exception e){
            return;
        }
        // The subscriber captures the current mErrorHandler, so a call made after onDestroy hands
        // it null.
        mModel.sendCode(mobile).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // A successful response reaches the view. Any other response is turned into an
                // ApiException and passed to onError.
                if (baseResponse.isSuccess()){
                    mRootView.sendSuccess();
                }else {
                    onError(new ApiException(baseResponse.getCode(),baseResponse.getMsg()));
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Base teardown runs first, and only then are the injected fields cleared.
        mErrorHandler = null;
        mAppManager = null;
        mImageLoader = null;
        mApplication = null;
    }
}
