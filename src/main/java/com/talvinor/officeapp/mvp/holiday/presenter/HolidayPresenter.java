/*
 * Drives the leave-request screen: each public method asks the Model for an RxJava stream, applies
 * the shared scheduler transformer bound to the View, and passes the result to a View callback.
 * Failures go through an ErrorHandleSubscriber backed by the injected RxErrorHandle, except in
 * getHolidaySetting, which overrides onError to hand the View null. The four injected fields are
 * set after construction and cleared in onDestroy, so a request started after onDestroy builds its
 * subscriber with a null error handler.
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
import com.talvinor.officeapp.entry.HolidaySetting;
import com.talvinor.officeapp.entry.HolidayType;
import com.talvinor.officeapp.entry.request.HolidayRequest;
import com.talvinor.officeapp.mvp.holiday.contract.HolidayContract;

import java.util.List;

import javax.inject.Inject;

/**
 * Scoped to the activity, so a component of that scope hands out one shared presenter.
 */
@ActivityScope
public class HolidayPresenter extends BasePresenter<HolidayContract.Model, HolidayContract.View> {
    /**
     * These four are field-injected by HolidayPresenter_MembersInjector after the constructor
     * returns, so they are still null inside the constructor.
     */
    @Inject
    RxErrorHandle mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * The Model and View go to BasePresenter; the methods below reach them as mModel and
     * mRootView.
     */
    @Inject
    public HolidayPresenter(HolidayContract.Model model, HolidayContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取请假类型
     */
    public void getHolidayType(boolean isClickGot) {
        // isClickGot plays no part in the request; it is handed back unchanged with the list, so
        // the View gets the same flag it called with.
        mModel.getHolidayType().compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<List<HolidayType>>(mErrorHandler) {
            @Override
            public void onNext(List<HolidayType> holidayTypes) {
                mRootView.handleHolidayTypes(holidayTypes, isClickGot);
            }
        });
    }

    /**
     * 提交请假申请
     */
    public void submitHoliday(long startTime, long endTime, String length, String reason, String type, List<HolidayRequest.HolidayWorkflowCcResBean> ccResBeanList, List<HolidayRequest.HolidayWorkflowApproverResBean> approverResBeanList) {
        // Times and strings go straight to the Model as given; the presenter does not check them,
        // for example whether startTime comes before endTime.
        mModel.submitHoliday(startTime, endTime, length, reason, type, ccResBeanList, approverResBeanList).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // An unsuccessful response is routed to onError as an ApiException carrying the
                // server's code and message, so it reaches the shared error handler;
                // handleSubmitHoliday is reached only on success and therefore always receives
                // true.
                if (baseResponse != null && baseResponse.isSuccess()) {
                    mRootView.handleSubmitHoliday(baseResponse.isSuccess());
                } else {
                    onError(new ApiException(baseResponse.getCode(), baseResponse.getMsg()));
                }
            }
        });
    }

    /**
     * 获取请假设置
     */
    public void getHolidaySetting(String entId, String userId) {
        mModel.getHolidaySetting(entId, userId).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<List<HolidaySetting>>(mErrorHandler) {
            @Override
            public void onNext(List<HolidaySetting> holidaySettings) {
                // Only the first setting in the list is used; an empty list becomes an
                // ApiException passed to onError.
                if (holidaySettings != null && holidaySettings.size() > 0) {
                    mRootView.handleHolidaySetting(holidaySettings.get(0));
                } else {
                    onError(new ApiException("ERR", "没有设置"));
                }
            }

            // Replaces the shared error handling: any failure, including the empty-list case
            // above, ends in handleHolidaySetting(null) and never reaches the injected error
            // handler, so the View must accept null.
            @Override
            public void onError(Throwable e) {
                mRootView.handleHolidaySetting(null);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
