/*
 * Loads one schedule and deletes schedules for a detail screen, passing results from the model's
 * observables to the view. Both requests go through RxUtils.applySchedulers with the view. Both
 * are subscribed with an ErrorHandleSubscriber built from mErrorHandler, so that field must be
 * injected before either method runs.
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
import com.talvinor.officeapp.entry.ScheduleBean;
import com.talvinor.officeapp.mvp.schedule.contract.ScheduleDetailContract;

import javax.inject.Inject;

@ActivityScope
public class ScheduleDetailPresenter extends BasePresenter<ScheduleDetailContract.Model, ScheduleDetailContract.View> {
    @Inject
    RxErrorHandle mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    @Inject
    public ScheduleDetailPresenter(ScheduleDetailContract.Model model, ScheduleDetailContract.View rootView) {
        super(model, rootView);
    }

    public void getScheduleById(String id,String entId){
        // The model takes entId first and id second here, while deleteSchedule below receives id
        // first; keep each order when changing either call.
        mModel.getSchedule(entId, id)
                .compose(RxUtils.<ScheduleBean>applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<ScheduleBean>(mErrorHandler) {
                    @Override
                    public void onNext(ScheduleBean scheduleBean) {
                        mRootView.setSchedule(scheduleBean);
                    }
                });
    }

    public void deletSchedule(String id,String entId){
        mModel.deleteSchedule(id, entId)
                .compose(RxUtils.<BaseResponse>applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // The view learns the outcome from the response's success flag, so a reply
                        // that arrives but reports failure also reaches deleteSuccess as false.
                        mRootView.deleteSuccess(baseResponse.isSuccess());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base error handling runs first, then the view is told the delete
                        // failed, so deleteSuccess is called on the error path as well as the
                        // success path.
                        super.onError(t);
                        mRootView.deleteSuccess(false);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the injected fields means the presenter must not start new requests after
        // onDestroy.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
