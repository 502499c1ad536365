/*
 * Loads the schedule settings list and saves changes to it, forwarding results to the view. Both
 * requests go through RxUtils.applySchedulers with the view and are subscribed with an
 * ErrorHandleSubscriber made from mErrorHandler. Injection must therefore finish before either
 * request runs, and onDestroy clears the injected fields.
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
import com.talvinor.officeapp.entry.ScheduleSetting;
import com.talvinor.officeapp.mvp.schedule.contract.ScheduleSettingContract;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class ScheduleSettingPresenter extends BasePresenter<ScheduleSettingContract.Model, ScheduleSettingContract.View> {
    @Inject
    RxErrorHandle mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    @Inject
    public ScheduleSettingPresenter(ScheduleSettingContract.Model model, ScheduleSettingContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Only a successful result reaches the view; on error nothing is called on the view beyond the
     * base subscriber's handling.
     */
    public void getScheduleSetting(){
        mModel.getScheduleSetting()
                .compose(RxUtils.<List<ScheduleSetting>>applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<ScheduleSetting>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ScheduleSetting> scheduleSettings) {
                        mRootView.setScheduleSetting(scheduleSettings);
                    }
                });
    }

    /**
     * The model receives only the settings list. id is passed through to the view's updateSuccess
     * callback on both success and failure, so each callback carries the id it was given.
     */
    public void updateScheduleSetting(String id,List<ScheduleSetting> scheduleSettings){
        mModel.updateSetting(scheduleSettings)
                .compose(RxUtils.<BaseResponse>applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // A response that arrives with its success flag false reaches the view the
                        // same way as the error path, as updateSuccess(false, id).
                        mRootView.updateSuccess(baseResponse.isSuccess(),id);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base error handling runs before the view hears of the failure.
                        super.onError(t);
                        mRootView.updateSuccess(false,id);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With these fields cleared, neither request method may be called after onDestroy.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
