/*
 * Presents the add-meeting-record screen by running two model calls and routing their results to
 * the view. upload sends a file path and passes the returned string to the view as the image URL.
 * addRecord submits a RecordRequest and tells the view on success. Both streams go through
 * RxUtils.applySchedulers with the view before subscribing. Their failures go to the injected
 * RxErrorHandle through ErrorHandleSubscriber. onDestroy clears the injected helpers after the
 * base cleanup.
 */
package com.talvinor.officeapp.mvp.meeting.presenter;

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
import com.talvinor.officeapp.entry.request.RecordRequest;
import com.talvinor.officeapp.mvp.meeting.contract.AddMeetingRecordContract;

import javax.inject.Inject;

@ActivityScope
public class AddMeetingRecordPresenter extends BasePresenter<AddMeetingRecordContract.Model, AddMeetingRecordContract.View> {
    @Inject
    RxErrorHandle mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public AddMeetingRecordPresenter(AddMeetingRecordContract.Model model, AddMeetingRecordContract.View rootView) {
        super(model, rootView);
    }

    public void upload(String path) {
        // Only onNext is overridden, so upload errors are handled entirely by
        // ErrorHandleSubscriber and the view receives no callback on failure.
        mModel.upload(path).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
            @Override
            public void onNext(String stringBaseResponse) {
                mRootView.setImgUrl(stringBaseResponse);
            }
        });
    }

    public void addRecord(RecordRequest recordRequest) {
        mModel.addMeetingRecord(recordRequest).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // A response can arrive yet report failure. In that case the code and message are
                // wrapped in an ApiException and sent to onError, so server-side failures reach
                // the same error handler as transport errors, and addSuccess is called only when
                // isSuccess() is true.
                if(baseResponse.isSuccess()) {
                    mRootView.addSuccess();
                } else {
                    onError(new ApiException(baseResponse.getCode(), baseResponse.getMsg()));
                }
            }
        });
    }

    /**
     * The base onDestroy runs first. The fields are then nulled, so a subscriber that fires after
     * destruction would find mErrorHandler null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
