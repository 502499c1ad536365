/*
 * Creates or edits a schedule entry for the view. Each public method passes the form values to the
 * model, applies RxUtils.applySchedulers for the view to the resulting request, and reports one
 * boolean back through addOrUpdateSuccess. A response gives its isSuccess flag; an error goes to
 * the shared error handler first and is then reported as false, so a failed request still gets an
 * answer. The injected fields are set after construction and cleared in onDestroy.
 */
package com.talvinor.officeapp.mvp.schedule.presenter;

import android.app.Application;

import com.talvinor.air.base.AppManager;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.errorhandle.core.RxErrorHandle;
import com.talvinor.air.errorhandle.handle.ErrorHandleSubscriber;
import com.talvinor.air.mvp.BasePresenter;
import com.talvinor.air.utils.RxUtils;
import com.talvinor.air.widget.imageloader.ImageLoader;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.mvp.schedule.contract.NewOrUpdateScheduleContract;

import javax.inject.Inject;

@ActivityScope
public class NewOrUpdateSchedulePresenter extends BasePresenter<NewOrUpdateScheduleContract.Model, NewOrUpdateScheduleContract.View> {
    @Inject
    RxErrorHandle mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public NewOrUpdateSchedulePresenter(NewOrUpdateScheduleContract.Model model, NewOrUpdateScheduleContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The end date comes before the start date here, in the same order as the model method, so a
     * swap at either call site sends the wrong range.
     */
    public void addSchedule(String _carlendarContent, String _carlendarNote, String _carlendarDateEnd, String _carlendarDateStart, String _carlendarRemind, String _isThroughout) {
        mModel.addSchedule(_carlendarContent, _carlendarNote, _carlendarDateEnd, _carlendarDateStart, _carlendarRemind, _isThroughout)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mRootView.addOrUpdateSuccess(baseResponse.isSuccess());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError runs first so the error handler handles the failure before
                        // the view hears it did not succeed.
                        super.onError(t);
                        mRootView.addOrUpdateSuccess(false);
                    }
                });
    }

    /**
     * Same flow as addSchedule, with _carlendarId added last and passed on to the model.
     */
    public void updateSchedule(String _carlendarContent, String _carlendarNote, String _carlendarDateEnd, String _carlendarDateStart, String _carlendarRemind, String _isThroughout, String _carlendarId) {
        mModel.updateSchedule(_carlendarContent, _carlendarNote, _carlendarDateEnd, _carlendarDateStart, _carlendarRemind, _isThroughout, _carlendarId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Success follows the response's own flag, so a request that completes can
                        // still report false.
                        mRootView.addOrUpdateSuccess(baseResponse.isSuccess());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.addOrUpdateSuccess(false);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fields are dropped after the base teardown; nothing in this presenter may run after
        // onDestroy.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
