/*
 * Activity-scoped presenter built by constructor injection from the screen's model and view. Four
 * helpers are set into fields after the constructor returns. Beyond that, it only releases those
 * helpers when the screen is destroyed.
 */
package com.talvinor.officeapp.mvp.customerManagement.presenter;

import android.app.Application;

import com.talvinor.air.base.AppManager;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.errorhandle.core.RxErrorHandle;
import com.talvinor.air.mvp.BasePresenter;
import com.talvinor.air.widget.imageloader.ImageLoader;
import com.talvinor.officeapp.mvp.customerManagement.contract.CustomerManageContract;

import javax.inject.Inject;

/**
 * 客户管理：两个列表页各自请求，本页没有请求
 */
@ActivityScope
public class CustomerManagePresenter extends BasePresenter<CustomerManageContract.Model, CustomerManageContract.View> {
    /**
     * These fields are package-private rather than private so an injector in this package can
     * assign them directly.
     */
    @Inject
    RxErrorHandle mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public CustomerManagePresenter(CustomerManageContract.Model model, CustomerManageContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first. After this method, all four helper fields are null, so
        // nothing may use them once onDestroy has run.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
