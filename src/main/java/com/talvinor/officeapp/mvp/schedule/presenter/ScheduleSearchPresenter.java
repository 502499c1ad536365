/*
 * Runs a schedule search for a search screen and hands the resulting list to the view. The request
 * goes through RxUtils.applySchedulers with the view and an ErrorHandleSubscriber built from
 * mErrorHandler. Field injection must therefore be done before searchSchedule is called, and
 * onDestroy clears the injected fields.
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
import com.talvinor.officeapp.entry.ScheduleBean;
import com.talvinor.officeapp.mvp.schedule.contract.ScheduleSearchContract;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class ScheduleSearchPresenter extends BasePresenter<ScheduleSearchContract.Model, ScheduleSearchContract.View> {
    @Inject
    RxErrorHandle mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    @Inject
    public ScheduleSearchPresenter(ScheduleSearchContract.Model model, ScheduleSearchContract.View rootView) {
        super(model, rootView);
    }

    public void searchSchedule(String name,String entId,String creator){
        // name, entId and creator are passed to the model unchanged and in this order.
        mModel.searchSchedule(name,entId,creator)
                .compose(RxUtils.<List<ScheduleBean>>applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<ScheduleBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ScheduleBean> scheduleEvents) {
                        mRootView.setSchedules(scheduleEvents);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // After the base error handling, the view receives null rather than an
                        // empty list, so setSchedules must accept null as the failure case.
                        mRootView.setSchedules(null);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With these fields cleared, searchSchedule must not be called after onDestroy.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
