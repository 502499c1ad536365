/*
 * Adds a list of customers with one request per customer, then reports back to the view once, with
 * the customers split into accepted and failed. batchAddCustomer stamps each customer with the
 * share list and the user's ids from the application, then fires its request. Each subscriber puts
 * its customer into successCustomers or failedCustomers and bumps the shared count. When count
 * reaches the input size, the view's batchAdd receives both lists. onDestroy clears the injected
 * fields.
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
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.base.ApiException;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.entry.Customer;
import com.talvinor.officeapp.mvp.customerManagement.contract.BatchAddCustomerContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class BatchAddCustomerPresenter extends BasePresenter<BatchAddCustomerContract.Model, BatchAddCustomerContract.View> {
    @Inject
    RxErrorHandle mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * These two lists are shared by every request of a batch and handed to the view as the same
     * objects, not copies. Clearing them for a new batch also empties lists the view received
     * earlier.
     */
    private  List<Customer> successCustomers = new ArrayList<>();
    private  List<Customer> failedCustomers = new ArrayList<>();
    /**
     * Counts finished requests, success or failure alike, and is compared with the size of the
     * input list.
     */
    private  int count = 0;

    @Inject
    public BatchAddCustomerPresenter(BatchAddCustomerContract.Model model, BatchAddCustomerContract.View rootView) {
        super(model, rootView);
    }

    public void batchAddCustomer(List<Customer> customers, List<Customer.ShareUserBean> shareUserBeans) {
        // Clearing first keeps customers from an earlier batch out of this batch's report.
        successCustomers.clear();
        failedCustomers.clear();
        for (Customer customer : customers) {
            // Every customer gets the same shareUserBeans list reference. The user id is written
            // to both createdBy and accountId, and the user's entId is copied as well. The cast
            // requires mApplication to be a ShuiGeApplication.
            customer.personAccess = shareUserBeans;
            customer.createdBy = ((ShuiGeApplication) mApplication).getUserInfo().id;
            customer.accountId = ((ShuiGeApplication) mApplication).getUserInfo().id;
            customer.entId = ((ShuiGeApplication) mApplication).getUserInfo().entId;
            // The full input list is passed so each subscriber can compare count with
            // customers.size(). An empty input sends no request, so batchAdd is never called.
            addCustomer(customer, shareUserBeans, customers);
        }
    }

    private void addCustomer(Customer customer, List<Customer.ShareUserBean> shareUserBeans, final List<Customer> customers) {
        count = 0;
        mModel.addCustomer(customer).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()) {
                            successCustomers.add(customer);
                        } else {
                            // A rejected response is thrown, so like a failed request it ends in
                            // onError, which records the customer as failed.
                            throw new ApiException(baseResponse.getCode(), baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The customer is recorded as failed only after super.onError has run.
                        failedCustomers.add(customer);
                        // No onCompleted follows an error, so the request is counted from here.
                        onCompleted();
                    }

                    @Override
                    public void onCompleted() {
                        // Each finished request increments count exactly once, through onCompleted
                        // or through the call in onError. With three customers where the second is
                        // rejected, the third increment triggers batchAdd with two accepted and
                        // one failed, whichever request finishes last.
                        if (++count == customers.size()) {
                            mRootView.batchAdd(successCustomers, failedCustomers);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mErrorHandler is read when each request is sent, so a batch started after this would
        // build subscribers with a null handler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
