/*
 * Loads an approval's detail for the view and carries out three write actions on it: urging it,
 * cancelling it, and handing it to another user. Every action subscribes to its model Observable
 * through RxUtils.applySchedulers and an ErrorHandleSubscriber built on mErrorHandler. The write
 * actions share checkSuccess, which lets a successful reply through to the view callback and
 * otherwise reports it on the same subscriber's onError, so server rejections and request failures
 * take one error path. Cancel and transfer both end in actionSuccess, so the view cannot tell them
 * apart by the callback alone.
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
import com.talvinor.officeapp.entry.ApproveBean;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.mvp.holiday.contract.ApproveDetailContract;

import javax.inject.Inject;

/**
 * 审批详情：加载详情，催办、撤销、转交
 */
@ActivityScope
public class ApproveDetailPresenter extends BasePresenter<ApproveDetailContract.Model, ApproveDetailContract.View> {
    @Inject
    RxErrorHandle mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ApproveDetailPresenter(ApproveDetailContract.Model model, ApproveDetailContract.View rootView) {
        super(model, rootView);
    }

    public void getApproveDetail(String approveId, String entId, String userId) {
        // The ApproveBean is passed to the view without a success check.
        mModel.getApproveDetail(approveId, entId, userId)
                .compose(RxUtils.<ApproveBean>applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<ApproveBean>(mErrorHandler) {
                    @Override
                    public void onNext(ApproveBean approveBean) {
                        mRootView.setApproveDetail(approveBean);
                    }
                });
    }

    public void sendUrge(String approveId, String entId) {
        mModel.sendUrge(approveId, entId)
                .compose(RxUtils.<BaseResponse>applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // this is the anonymous subscriber, so a rejection is reported on this
                        // request's own onError and not on some other subscriber's.
                        if (checkSuccess(this, baseResponse)) {
                            mRootView.sendUrgeSuccess();
                        }
                    }
                });
    }

    public void cancelApprove(String approveId, String entId, String userId) {
        // Identified by approveId, entId and userId; success ends in the generic actionSuccess
        // callback.
        mModel.cancelApprove(approveId, entId, userId)
                .compose(RxUtils.<BaseResponse>applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (checkSuccess(this, baseResponse)) {
                            mRootView.actionSuccess();
                        }
                    }
                });
    }

    public void transferApprove(String approveId, String entId, String userId, String turnToUserId) {
        // turnToUserId is the user the approval is handed to; userId is passed alongside it
        // unchanged.
        mModel.transferApprove(approveId, entId, userId, turnToUserId)
                .compose(RxUtils.<BaseResponse>applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (checkSuccess(this, baseResponse)) {
                            mRootView.actionSuccess();
                        }
                    }
                });
    }

    /**
     * A reply that is not successful goes to the subscriber's onError as an ApiException, the same
     * path as a failed request.
     */
    private boolean checkSuccess(ErrorHandleSubscriber<BaseResponse> subscriber, BaseResponse baseResponse) {
        // Only a non-null reply whose isSuccess() is true passes; both null and unsuccessful
        // replies count as failure.
        if (baseResponse != null && baseResponse.isSuccess()) {
            return true;
        }
        // A null reply has no server code to copy, so it gets the fixed code "ERR" and a fixed
        // message; otherwise the reply's own code and message are used.
        subscriber.onError(baseResponse == null ? new ApiException("ERR", "未知错误")
                : new ApiException(baseResponse.getCode(), baseResponse.getMsg()));
        // Returning false makes every caller skip its view callback after the error has been
        // reported.
        return false;
    }

    @Override
    public void onDestroy() {
        // The injected fields are cleared only after the base class has done its own cleanup.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
