/*
 * Presenter for editing a vote's sponsor and participants: getVoteSponsor loads the current
 * VoteBean into the view, and updateVoteSponsor sends a change and reports the outcome through
 * updateSuccess. Both requests use the view-bound schedulers and an ErrorHandleSubscriber built on
 * the injected error handler, which onDestroy clears along with the other injected fields.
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
import com.talvinor.officeapp.entry.request.BaseVoteRequest;
import com.talvinor.officeapp.mvp.vote.contract.EditParticipantsContract;

import javax.inject.Inject;

@ActivityScope
public class EditParticipantsPresenter extends BasePresenter<EditParticipantsContract.Model,EditParticipantsContract.View> {
    @Inject
    RxErrorHandle mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public EditParticipantsPresenter(EditParticipantsContract.Model model, EditParticipantsContract.View rootView) {
        super(model, rootView);
    }

    public void updateVoteSponsor(BaseVoteRequest request){
        mModel.updateVoteSponsor(request)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // A delivered reply that reports failure tells the view false and then
                        // calls super.onError directly, skipping the override below so that
                        // updateSuccess(false) is not sent a second time.
                        if (baseResponse.isSuccess()) {
                            mRootView.updateSuccess(true);
                        } else {
                            mRootView.updateSuccess(false);
                            super.onError(new ApiException(baseResponse.getCode(), baseResponse.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or stream errors go to the shared handler first and then tell
                        // the view the update failed, so the view receives false on both failure
                        // paths.
                        super.onError(e);
                        mRootView.updateSuccess(false);
                    }
                });
    }
    public void getVoteSponsor(String voteId){
        mModel.getVoteSponsor(voteId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<VoteBean>(mErrorHandler) {
                    @Override
                    public void onNext(VoteBean voteBean) {
                        mRootView.setVoteSponsor(voteBean);
                    }
                });
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
        mAppManager = null;
        mImageLoader = null;
        mApplication = null;
    }
}
