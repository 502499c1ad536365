/*
 * Sends two customer permission updates through the contract's model and reports each outcome to
 * the view. updateResponor calls the model's updateResponsor, and updateShare sends a list of
 * share users for a person. Each subscribes with schedulers applied against the root view and with
 * an ErrorHandleSubscriber built on the injected error handler. A response whose isSuccess is
 * false becomes an ApiException passed to onError, and on success updateSuccess receives 0 or 1 to
 * tell the view which update finished. onDestroy clears the injected helpers after the base
 * cleanup.
 */
package com.talvinor.officeapp.mvp.customerManagement.presenter;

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
import com.talvinor.officeapp.entry.Customer;
import com.talvinor.officeapp.mvp.customerManagement.contract.CustomerPermissonContract;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class CustomerPermissonPresenter extends BasePresenter<CustomerPermissonContract.Model, CustomerPermissonContract.View> {
    /**
     * These fields have no private modifier so the members injector in this package can assign
     * them. They are null until injection and again after onDestroy.
     */
    @Inject
    RxErrorHandle mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * The model and view arrive through this constructor, and the fields above are filled only
     * afterwards, so they are still null while the constructor runs.
     */
    @Inject
    public CustomerPermissonPresenter(CustomerPermissonContract.Model model, CustomerPermissonContract.View rootView) {
        super(model, rootView);
    }

    public void updateResponor(String personId, String userId) {
        mModel.updateResponsor(personId, userId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse homeEntityBaseResponse) {
                        // A delivered response can still report failure. Passing its code and
                        // message to onError sends it through the subscriber's error handling
                        // instead of the view's success callback.
                        if (homeEntityBaseResponse.isSuccess()) {
                            mRootView.updateSuccess(0);
                        } else {
                            onError(new ApiException(homeEntityBaseResponse.getCode(), homeEntityBaseResponse.getMsg()));
                        }
                    }
                });
    }

    public void updateShare(List<Customer.ShareUserBean> list, String personId) {
        mModel.updateShare(list, personId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse homeEntityBaseResponse) {
                        if (homeEntityBaseResponse.isSuccess()) {
                            // The argument 1 marks a finished share update, while updateResponor
                            // passes 0.
                            mRootView.updateSuccess(1);
                        } else {
                            onError(new ApiException(homeEntityBaseResponse.getCode(), homeEntityBaseResponse.getMsg()));
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once destroyed, the presenter no longer holds the error handler, app manager, image
        // loader or Application.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
