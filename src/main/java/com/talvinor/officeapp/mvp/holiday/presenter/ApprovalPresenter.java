/*
 * Drives a leave-detail screen: it loads a HolidayBean by holiday id and enterprise id, sends a
 * reminder, and changes the approval status. Each action subscribes to one model Observable
 * through RxUtils.applySchedulers and an ErrorHandleSubscriber built on mErrorHandler. For the two
 * write actions, a reply whose isSuccess() is false is sent into that subscriber's own onError as
 * an ApiException carrying the server's code and message. As a result, server rejections and
 * request failures reach the same error handling.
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
import com.talvinor.officeapp.base.ApiException;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.entry.HolidayBean;
import com.talvinor.officeapp.mvp.holiday.contract.ApprovalContract;

import javax.inject.Inject;

/**
 * 请假详情（旧版）：加载详情，催办，撤销
 */
@ActivityScope
public class ApprovalPresenter extends BasePresenter<ApprovalContract.Model, ApprovalContract.View> {
    @Inject
    RxErrorHandle mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ApprovalPresenter(ApprovalContract.Model model, ApprovalContract.View rootView) {
        super(model, rootView);
    }

    public void getHolidayDetail(String holidayId, String entId) {
        // There is no success check on this path: every HolidayBean the model emits goes straight
        // to the view.
        mModel.getHolidayDetail(holidayId, entId)
                .compose(RxUtils.<HolidayBean>applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<HolidayBean>(mErrorHandler) {
                    @Override
                    public void onNext(HolidayBean holidayBean) {
                        mRootView.setHolidayDetail(holidayBean);
                    }
                });
    }

    public void remindHoliday(String holidayId) {
        mModel.remindHoliday(holidayId)
                .compose(RxUtils.<BaseResponse>applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // remindSuccess runs only for a successful reply. Otherwise the view gets
                        // no success callback, and the error handling sees an ApiException built
                        // from getCode and getMsg.
                        if (baseResponse.isSuccess()) {
                            mRootView.remindSuccess();
                        } else {
                            onError(new ApiException(baseResponse.getCode(), baseResponse.getMsg()));
                        }
                    }
                });
    }

    public void changeHolidayStatus(String id, String holidayId, String approverUserId, String approverUserName,
                                    String approverContent, String approverState, String entId) {
        // The seven Strings are forwarded in the same order they arrive, so swapping two of them
        // would still compile.
        mModel.changeHolidayStatus(id, holidayId, approverUserId, approverUserName, approverContent, approverState, entId)
                .compose(RxUtils.<BaseResponse>applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Same success-or-onError split as remindHoliday, ending in changeSuccess
                        // on success.
                        if (baseResponse.isSuccess()) {
                            mRootView.changeSuccess();
                        } else {
                            onError(new ApiException(baseResponse.getCode(), baseResponse.getMsg()));
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Drops the injected references after the base cleanup has run.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
