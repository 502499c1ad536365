/*
 * Drives the vote detail screen through a shared pattern: each public method starts one model
 * request, applies RxUtils.applySchedulers with the root view, and subscribes with an
 * ErrorHandleSubscriber built from the injected error handler, handing the result to the view in
 * onNext. Where the model answers with a BaseResponse, a false isSuccess() is turned into an
 * ApiException from its code and message and sent to that subscriber's onError. A successful
 * comment add or delete chains into getComments so the view's comment list is reloaded. onDestroy
 * clears the injected fields, so requests should be started only between injection and
 * destruction.
 */
package com.talvinor.officeapp.mvp.vote.presenter;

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
import com.talvinor.officeapp.entry.VoteBean;
import com.talvinor.officeapp.entry.VoteComments;
import com.talvinor.officeapp.entry.request.VoteOptionsRequest;
import com.talvinor.officeapp.mvp.vote.contract.VoteDetailContract;

import javax.inject.Inject;

/**
 * Bound to an activity scope; the four fields below are set by VoteDetailPresenter_MembersInjector
 * after the constructor returns.
 */
@ActivityScope
public class VoteDetailPresenter extends BasePresenter<VoteDetailContract.Model, VoteDetailContract.View> {
    @Inject
    RxErrorHandle mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * The model and view go to BasePresenter, which the methods below read back as mModel and
     * mRootView.
     */
    @Inject
    public VoteDetailPresenter(VoteDetailContract.Model model, VoteDetailContract.View rootView) {
        super(model, rootView);
    }


    /**
     * Fetches the vote for voteId and entId and hands the VoteBean to setVoteDetail; onError is
     * not overridden, so failures take ErrorHandleSubscriber's default path and the view is not
     * called.
     */
    public void getVoteDetail(String voteId,String entId){
        mModel.getVoteDetail(voteId,entId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<VoteBean>(mErrorHandler) {
                    @Override
                    public void onNext(VoteBean voteBean) {
                        mRootView.setVoteDetail(voteBean);
                    }
                });
    }

    /**
     * The model answers with a VoteBean that goes through the same setVoteDetail call as
     * getVoteDetail, so the screen updates from this one response without a second fetch.
     */
    public void voteOption(VoteOptionsRequest request){
        mModel.voteOption(request)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<VoteBean>(mErrorHandler) {
                    @Override
                    public void onNext(VoteBean voteBean) {
                        mRootView.setVoteDetail(voteBean);
                    }
                });

    }

    /**
     * The Boolean from the model is passed to the view's voteJudge without any check.
     */
    public void voteJudge(String voteId){
        mModel.voteJudge(voteId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(Boolean vote) {
                        mRootView.voteJudge(vote);
                    }
                });
    }

    /**
     * voteId is final because the anonymous subscriber captures it to reload the comments; the
     * other arguments go to the model unchanged.
     */
    public void addComment(final String voteId,String content,String createBy,String pid,String pUsername){
        mModel.addVoteComment(voteId,content,createBy,pid,pUsername)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // On success the full list is fetched again, so the view shows what
                        // getComments returns rather than a locally edited list.
                        if (baseResponse.isSuccess())
                            getComments(voteId);
                        else
                            onError(new ApiException(baseResponse.getCode(),baseResponse.getMsg()));
                    }
                });
    }

    /**
     * id names the comment to delete, while voteId is only used to choose which comment list to
     * reload afterward.
     */
    public void deleteComment(final String id,final String voteId){
        mModel.deleteVoteComment(id)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess())
                            getComments(voteId);
                        else
                            onError(new ApiException(baseResponse.getCode(),baseResponse.getMsg()));
                    }
                });
    }

    /**
     * The view receives the whole VoteComments object on every reload, including the reloads
     * started by addComment and deleteComment.
     */
    public void getComments(String voteId){
        mModel.getComments(voteId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<VoteComments>(mErrorHandler) {
                    @Override
                    public void onNext(VoteComments voteComments) {
                        mRootView.refreshComments(voteComments);
                    }
                });
    }

    /**
     * Sends the new state through the model's updateVoteOption; only a successful response reaches
     * the view.
     */
    public void updateVoteState(String voteId,String state){
        mModel.updateVoteOption(voteId, state)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // voteClose always receives true here, because the call sits inside the
                        // isSuccess() branch.
                        if (baseResponse.isSuccess())
                            mRootView.voteClose(baseResponse.isSuccess());
                        else
                            onError(new ApiException(baseResponse.getCode(),baseResponse.getMsg()));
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

    /**
     * The result goes to the model as a string, for example 2 becomes "2", while the captured int
     * is handed back to voteResult unchanged.
     */
    public void updateResult(final String voteId,final int result, String pass) {
        mModel.updateVoteResult(voteId,""+result, pass)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()){
                            // The first argument is always true, since this line runs only when
                            // isSuccess() returned true.
                            mRootView.voteResult(baseResponse.isSuccess(),result);
                        }
                        else
                            onError(new ApiException(baseResponse.getCode(),baseResponse.getMsg()));
                    }
                });
    }
}
