/*
 * Runs the meeting actions of one screen: sign-in, detail load, cancel, delay and stop. Each calls
 * the matching model method, applies RxUtils.applySchedulers(mRootView) and subscribes with an
 * ErrorHandleSubscriber built on mErrorHandler. Sign, cancel and stop treat a BaseResponse whose
 * isSuccess() is false as an error and pass an ApiException to the subscriber's own onError, so
 * their view callbacks run only on success. Delay forwards the flag and message whatever they are,
 * and detail forwards the bean unchanged.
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
import com.talvinor.officeapp.entry.MeetingBean;
import com.talvinor.officeapp.mvp.meeting.contract.MyMeetingContract;

import javax.inject.Inject;

@ActivityScope
public class MyMeetingPresenter extends BasePresenter<MyMeetingContract.Model, MyMeetingContract.View> {

    @Inject
    RxErrorHandle mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public MyMeetingPresenter(MyMeetingContract.Model model, MyMeetingContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 我的会议签到
     * @param meetingId
     */
    public void signMeeting(String meetingId) {

        mModel.signMeeting(meetingId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // isSuccess() is true on this branch, so signSuccess always receives true.
                        // A failed response becomes an ApiException carrying the server code and
                        // message and goes through onError, the same method that receives stream
                        // errors.
                        if (baseResponse.isSuccess()) {
                            mRootView.signSuccess(baseResponse.isSuccess());
                        } else {
                            onError(new ApiException(baseResponse.getCode(), baseResponse.getMsg()));
                        }
                    }
                });

    }

    /**
     * 我的会议详情
     * @param meetingId
     * @param entId
     */
    public void getMeetingDetail(String meetingId, String entId){
        // The loaded MeetingBean reaches the view unchanged. If the request errors, onNext is not
        // reached and setMeetingDetail is not called.
        mModel.getMeetingDetail(meetingId,entId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<MeetingBean>(mErrorHandler) {
                    @Override
                    public void onNext(MeetingBean meetingBean) {

                        mRootView.setMeetingDetail(meetingBean);

                    }

                });
    }


    /**
     * 会议取消
     * @param meetingId
     * @param reason
     * @param entId
     */
    public void cancleMeeting(String meetingId, String reason,String entId) {

        mModel.cancelMeeting(meetingId, reason, entId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // Same check as signMeeting: cancelSuccess is called only with true, and a
                        // failed cancel is routed through onError with the server code and
                        // message.
                        if (response.isSuccess()) {
                            mRootView.cancelSuccess(response.isSuccess());
                        } else {
                            onError(new ApiException(response.getCode(),response.getMsg()));
                        }

                    }
                });
    }

    /**
     * 会议延时
     * @param meetingId
     * @param date
     * @param entId
     */
    public void delayMeeting(String meetingId, String date,String entId){

        mModel.delayMeeting(meetingId,date,entId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {

                        // There is no error branch here: a failed delay still reaches
                        // delaySuccess, with false and the server message, so the view must handle
                        // both outcomes.
                        mRootView.delaySuccess(baseResponse.isSuccess(),baseResponse.getMsg());
                    }
                });
    }


    /**
     * 我的会议 结束
     * @param meetingId
     */
    public void stopMeeting(String meetingId) {

        mModel.stopMeeting(meetingId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // Only successful stops reach stopSuccess, always with true; a failure
                        // becomes an ApiException handled through onError.
                        if (response.isSuccess()) {
                            mRootView.stopSuccess(response.isSuccess());
                        } else {
                            onError(new ApiException(response.getCode(),response.getMsg()));
                        }
                    }
                });
    }





    @Override
    public void onDestroy() {
        // The base cleanup runs first, and only then are the injected references set to null.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
