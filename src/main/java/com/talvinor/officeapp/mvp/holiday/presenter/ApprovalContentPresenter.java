/*
 * Sends an approver's comment, agreement or refusal to the model and reports the server's verdict
 * to the view; it also uploads an image and passes the returned id to the view. All three actions
 * go through send, so they share the same scheduler transformer and error-handling subscriber, and
 * only the model call differs. comment identifies the approval by approveId, while agree and
 * refuse use businessKey. Image ids travel as a single imgIds String.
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
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.mvp.holiday.contract.ApprovalContentContract;

import javax.inject.Inject;

import rx.Observable;

/**
 * 审批意见：同意、拒绝、评论，附图上传
 */
@ActivityScope
public class ApprovalContentPresenter extends BasePresenter<ApprovalContentContract.Model, ApprovalContentContract.View> {
    @Inject
    RxErrorHandle mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ApprovalContentPresenter(ApprovalContentContract.Model model, ApprovalContentContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Arguments go to the model unchanged and in the same order; the String parameters are not
     * checked here.
     */
    public void comment(String approveId, String entId, String userId, String imgIds, String content) {
        send(mModel.commentApprove(approveId, entId, userId, imgIds, content));
    }

    public void agreeApprove(String businessKey, String entId, String userId, String imgIds, String content) {
        send(mModel.agreeApprove(businessKey, entId, userId, imgIds, content));
    }

    public void refuseApprove(String businessKey, String entId, String userId, String imgIds, String content) {
        send(mModel.refuseApprove(businessKey, entId, userId, imgIds, content));
    }

    /**
     * The view is told whether the server accepted the action, with the server's message.
     */
    private void send(Observable<BaseResponse> observable) {
        // The scheduler transformer from RxUtils is applied to the view before subscribing, and
        // request failures go to the injected mErrorHandler through ErrorHandleSubscriber.
        observable.compose(RxUtils.<BaseResponse>applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // A reply with isSuccess() false still arrives here and not in onError, so
                        // the view handles both outcomes itself. A failed request never reaches
                        // changeSuccess.
                        mRootView.changeSuccess(baseResponse.isSuccess(), baseResponse.getMsg());
                    }
                });
    }

    public void upload(String path) {
        // The String the model emits is handed to setImgUrl unchanged, once for each emission.
        mModel.upload(path)
                .compose(RxUtils.<String>applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String imgId) {
                        mRootView.setImgUrl(imgId);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Clears the four injected references after the base cleanup; they stay null unless the
        // instance is injected again.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
