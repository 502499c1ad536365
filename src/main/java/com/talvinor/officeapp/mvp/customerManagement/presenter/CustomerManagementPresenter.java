/*
 * Loads paged customer lists for a fragment through two model queries, getSponsor and
 * getMyCustomer, which take the same userId, pageNum, entId and realName arguments. Each result
 * page goes to the view's setCustomer together with the total count and a first-page flag. Any
 * failure ends in the view's loadingError with a fixed message string.
 */
package com.talvinor.officeapp.mvp.customerManagement.presenter;

import android.app.Application;

import com.talvinor.air.base.AppManager;
import com.talvinor.air.dagger.scope.FragmentScope;
import com.talvinor.air.errorhandle.core.RxErrorHandle;
import com.talvinor.air.errorhandle.handle.ErrorHandleSubscriber;
import com.talvinor.air.mvp.BasePresenter;
import com.talvinor.air.utils.RxUtils;
import com.talvinor.air.widget.imageloader.ImageLoader;
import com.talvinor.officeapp.base.ApiException;
import com.talvinor.officeapp.entry.CustomerList;
import com.talvinor.officeapp.mvp.customerManagement.contract.CustomerManagementContract;

import javax.inject.Inject;

@FragmentScope
public class CustomerManagementPresenter extends BasePresenter<CustomerManagementContract.Model, CustomerManagementContract.View> {
    @Inject
    RxErrorHandle mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public CustomerManagementPresenter(CustomerManagementContract.Model model, CustomerManagementContract.View rootView) {
        super(model, rootView);
    }


    public void getSponsor(String userId, int pageNum,String entId,String realName) {
        mModel.getSponsor(userId, pageNum,entId,realName).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<CustomerList>(mErrorHandler) {
                    @Override
                    public void onNext(CustomerList baseCustomer) {
                        // elements and totalElements are read directly from the CustomerList. The
                        // last argument is true only for pageNum 1: a request for page 1 passes
                        // true, and page 2 passes false.
                        mRootView.setCustomer(baseCustomer.elements, baseCustomer.totalElements, pageNum == 1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only an ApiException is passed on to the base subscriber's error
                        // handling; other errors skip it.
                        if (e instanceof ApiException) {
                            super.onError(e);
                        }
                        // Runs for every error, ApiException or not, so the view always receives
                        // the same fixed message.
                        mRootView.loadingError("发生了错误哦~");
                    }
                });
    }

    public void getMyCustomer(String userId, int pageNum,String entId,String realName) {
        mModel.getMyCustomer(userId, pageNum,entId,realName).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<CustomerList>(mErrorHandler) {
                    @Override
                    public void onNext(CustomerList myCustomer) {
                        // Same paging rule as getSponsor: the flag is true only when pageNum is 1.
                        mRootView.setCustomer(myCustomer.elements, myCustomer.totalElements, pageNum == 1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            super.onError(e);
                        }
                        mRootView.loadingError("发生了错误哦~");
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // References are dropped after the base cleanup; a later query would build its subscriber
        // with a null handler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
