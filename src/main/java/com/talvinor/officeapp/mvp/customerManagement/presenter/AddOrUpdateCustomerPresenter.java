/*
 * Presenter for adding or editing one customer. Each public method sends the customer through the
 * model, applies RxUtils.applySchedulers for the root view, and subscribes with an
 * ErrorHandleSubscriber tied to mErrorHandler. Only a response whose isSuccess is true reaches the
 * view as updateSuccess(true) or addSuccess(true). Other responses take the subscriber's error
 * path. onDestroy clears the injected fields, so neither method should be called after it.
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
import com.talvinor.officeapp.mvp.customerManagement.contract.AddOrUpdateCustomerContract;

import javax.inject.Inject;

@ActivityScope
public class AddOrUpdateCustomerPresenter extends BasePresenter<AddOrUpdateCustomerContract.Model, AddOrUpdateCustomerContract.View> {


    @Inject
    RxErrorHandle mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public AddOrUpdateCustomerPresenter(AddOrUpdateCustomerContract.Model model, AddOrUpdateCustomerContract.View rootView) {
        super(model, rootView);
    }

    public void updateCustomer(Customer customer) {
        mModel.updateCustomer(customer).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()) {
                            mRootView.updateSuccess(true);
                        } else {
                            // A response that arrives but is not marked successful is wrapped in
                            // an ApiException with its code and message. It goes to this
                            // subscriber's own onError, the same path a failed request takes, so
                            // the view sees no success call.
                            onError(new ApiException(baseResponse.getCode(), baseResponse.getMsg()));
                        }

                    }
                });
    }

    public void addCustomer(Customer customer) {
        mModel.addCustomer(customer).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()) {
                            mRootView.addSuccess(true);
                        } else {
                            // Same rule as in updateCustomer: addSuccess is called only for a
                            // response whose isSuccess is true.
                            onError(new ApiException(baseResponse.getCode(), baseResponse.getMsg()));
                        }

                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mErrorHandler is read each time a request is sent, so a request started after this point
        // would build its subscriber with a null handler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
