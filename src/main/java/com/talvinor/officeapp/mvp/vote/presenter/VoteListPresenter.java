/*
 * Loads one page of votes for a list chosen by an integer type and passes it to the view. getVotes
 * maps type 0, 1 and 2 to the model's getWaitedVote, getVoted and getSponsorVote, runs the request
 * through RxUtils.applyNoProgressSchedulers, and tells setVotes whether the page is the first one.
 * Every error reaches the view through loadingError, while only ApiException errors also go to the
 * injected error handler. onDestroy clears the injected fields.
 */
package com.talvinor.officeapp.mvp.vote.presenter;

import android.app.Application;

import com.talvinor.air.base.AppManager;
import com.talvinor.air.dagger.scope.FragmentScope;
import com.talvinor.air.errorhandle.core.RxErrorHandle;
import com.talvinor.air.errorhandle.handle.ErrorHandleSubscriber;
import com.talvinor.air.mvp.BasePresenter;
import com.talvinor.air.utils.RxUtils;
import com.talvinor.air.widget.imageloader.ImageLoader;
import com.talvinor.officeapp.base.ApiException;
import com.talvinor.officeapp.entry.VoteBean;
import com.talvinor.officeapp.mvp.vote.contract.VoteListContract;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Bound to a fragment scope; the fields are set by VoteListPresenter_MembersInjector after
 * construction.
 */
@FragmentScope
public class VoteListPresenter extends BasePresenter<VoteListContract.Model, VoteListContract.View> {
    @Inject
    RxErrorHandle mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public VoteListPresenter(VoteListContract.Model model, VoteListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The fields are cleared after super.onDestroy(), so a later getVotes would pass a null error
     * handler to its subscriber.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * A type other than 0, 1 or 2 leaves observable null, so nothing is requested and the view is
     * not told.
     */
    public void getVotes(int type,final int pageNum) {
        Observable<List<VoteBean>> observable=null;
        switch (type){
            case 0:
               observable= mModel.getWaitedVote(pageNum);
                break;
            case 1:
                observable= mModel.getVoted(pageNum);
                break;
            case 2:
               observable= mModel.getSponsorVote(pageNum);
                break;
        }
        if(observable != null){
            // This list uses applyNoProgressSchedulers, whereas the detail presenter uses
            // applySchedulers.
            observable.compose(RxUtils.applyNoProgressSchedulers(mRootView))
                    .subscribe(new ErrorHandleSubscriber<List<VoteBean>>(mErrorHandler) {
                        @Override
                        public void onNext(List<VoteBean> voteBeans) {
                            // Only page 1 passes true: pageNum 1 gives setVotes(list, true),
                            // pageNum 3 gives setVotes(list, false).
                            if (pageNum == 1)
                                mRootView.setVotes(voteBeans,true);
                            else
                                mRootView.setVotes(voteBeans,false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Other exception types are only printed and skip the error handler,
                            // but loadingError is called for every error, with the same fixed
                            // message.
                            e.printStackTrace();
                            if (e instanceof ApiException)
                                super.onError(e);
                            mRootView.loadingError("发生了错误哦~");
                        }
                    });
        }
    }

}
