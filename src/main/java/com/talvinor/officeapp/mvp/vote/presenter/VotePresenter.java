/*
 * Presenter for the vote screen. It asks the model whether the user may view vote information and
 * passes the answer to the view. The constructor receives only the model and the view. The four
 * @Inject fields are set afterwards by the members injector, so they are still null inside the
 * constructor. onDestroy clears those fields again.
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
import com.talvinor.officeapp.entry.VotePermission;
import com.talvinor.officeapp.mvp.vote.contract.VoteContract;

import javax.inject.Inject;

@ActivityScope
public class VotePresenter extends BasePresenter<VoteContract.Model, VoteContract.View> {

    @Inject
    public VotePresenter(VoteContract.Model model, VoteContract.View rootView) {
        super(model, rootView);
    }

    @Inject
    RxErrorHandle mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    //判断用户是否有查看投票信息的权限
    public void votePermission() {
        // mErrorHandler is handed to the subscriber, so it must already be injected and not yet
        // cleared by onDestroy when this method runs.
        mModel.votePermission()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<VotePermission>(mErrorHandler) {
                    @Override
                    public void onNext(VotePermission votePermission) {
                        // Only the state field of the response reaches the view. Errors take the
                        // subscriber's onError path and never reach this method.
                        mRootView.hasVotePermission(votePermission.state);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These fields are cleared only after the base class teardown has run.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

}
