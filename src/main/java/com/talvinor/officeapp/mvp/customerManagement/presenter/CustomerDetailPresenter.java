/*
 * Drives a customer detail screen. Each action asks the model for an observable, passes it through
 * RxUtils.applySchedulers bound to the view, and subscribes with an ErrorHandleSubscriber built
 * from the injected error handler, handing results to the view. The presenter is created with the
 * model and view and then has its @Inject fields filled. Actions therefore only make sense between
 * injection and onDestroy, which clears those fields.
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
import com.talvinor.officeapp.mvp.customerManagement.contract.CustomerDetailContract;

import javax.inject.Inject;

@ActivityScope
public class CustomerDetailPresenter extends BasePresenter<CustomerDetailContract.Model, CustomerDetailContract.View> {
    /**
     * Package-private so the injector in this package can assign it directly.
     */
    @Inject
    RxErrorHandle mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public CustomerDetailPresenter(CustomerDetailContract.Model model, CustomerDetailContract.View rootView) {
        super(model, rootView);
    }

    public void deleteCustomer(String personId) {
        mModel.deleteCustomer(personId).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // A delivered response that reports failure becomes an ApiException carrying its
                // code and message and goes to this subscriber's onError. Server rejections
                // therefore share the path of stream failures, and the view only ever receives
                // deleteSuccess(true).
                if (baseResponse.isSuccess()) {
                    mRootView.deleteSuccess(true);
                } else {
                    onError(new ApiException(baseResponse.getCode(), baseResponse.getMsg()));
                }
            }
        });
    }

    public void updateCustomer(String personId, String mark) {
        mModel.updateCustomer(personId, mark).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                if (baseResponse.isSuccess()) {
                    // The mark argument is echoed back, so the view gets the value it sent along
                    // with the success flag.
                    mRootView.updateSuccess(true, mark);
                } else {
                    onError(new ApiException(baseResponse.getCode(), baseResponse.getMsg()));
                }
            }
        });
    }

    public void getPersonDetail(String personId) {
        mModel.getCustomerDetail(personId).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<Customer>(mErrorHandler) {
            @Override
            public void onNext(Customer customer) {
                // Unlike the other two calls, there is no success check; whatever Customer the
                // model emits goes straight to the view.
                mRootView.setCustomerDetail(customer);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base cleanup; an action called afterwards would hand a null handler to
        // its new subscriber.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
