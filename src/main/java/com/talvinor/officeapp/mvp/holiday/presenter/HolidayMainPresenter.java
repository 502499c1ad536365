/*
 * Fetches the approval types for one enterprise id and hands the list unchanged to the main
 * approval screen's view. Errors go to the injected RxErrorHandle through ErrorHandleSubscriber.
 * The four injected fields are set after construction and cleared in onDestroy.
 */
package com.talvinor.officeapp.mvp.holiday.presenter;

import android.app.Application;

import com.talvinor.air.base.AppManager;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.errorhandle.core.RxErrorHandle;
import com.talvinor.air.errorhandle.handle.ErrorHandleSubscriber;
import com.talvinor.air.mvp.BasePresenter;
import com.talvinor.air.utils.RxUtils;
import com.talvinor.air.widget.imageloader.ImageLoader;
import com.talvinor.officeapp.entry.ApproveTypeListBean;
import com.talvinor.officeapp.mvp.holiday.contract.HolidayMainContract;

import java.util.List;

import javax.inject.Inject;

/**
 * 审批主页
 */

@ActivityScope
public class HolidayMainPresenter extends BasePresenter<HolidayMainContract.Model, HolidayMainContract.View> {
    @Inject
    RxErrorHandle mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public HolidayMainPresenter(HolidayMainContract.Model model, HolidayMainContract.View rootView) {
        super(model, rootView);
    }

    public void getApproveList(String entId) {
        // Uses applySchedulers bound to mRootView. The list reaches setApproveList only on
        // success; on failure the error handler gets the error and the view callback is not
        // called.
        mModel.getApprovalList(entId)
                .compose(RxUtils.<List<ApproveTypeListBean>>applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<ApproveTypeListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ApproveTypeListBean> data) {
                        mRootView.setApproveList(data);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy. Subscribers already made keep their own handler
        // reference.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
