/*
 * Presenter for creating a vote: each public method starts one model request, applies a scheduler
 * transformer tied to the view, and hands the result to the view through an ErrorHandleSubscriber.
 * upload passes the returned image URL to the view, addVote closes the screen on success,
 * getVoteSetting loads the settings, and getAnonymityType falls back to a built-in list when its
 * request fails. The injected fields are set after construction and cleared in onDestroy, so a
 * call made after onDestroy builds its subscriber with a null error handler.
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
import com.talvinor.officeapp.entry.AnonymityType;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.entry.VoteSetting;
import com.talvinor.officeapp.entry.request.VoteRequest;
import com.talvinor.officeapp.mvp.vote.contract.AddVoteContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class AddVotePresenter extends BasePresenter<AddVoteContract.Model,AddVoteContract.View> {
    @Inject
    RxErrorHandle mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public AddVotePresenter(AddVoteContract.Model model, AddVoteContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
        mAppManager = null;
        mImageLoader = null;
        mApplication = null;
    }

    public void upload(String path){
        mModel.upload(path)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String url) {
                        mRootView.setImgUrl(url);
                    }
                });
    }
    public void addVote(VoteRequest request){
        mModel.addVote(request)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // A reply that arrives but reports failure becomes an ApiException
                        // carrying the server code and message and is routed through onError, so
                        // it reaches the same handler as a network error and the screen stays
                        // open.
                        if (baseResponse.isSuccess()) {
                            mRootView.killSelf();
                        } else {
                            onError(new ApiException(baseResponse.getCode(), baseResponse.getMsg()));
                        }
                    }
                });
    }
    public void getVoteSetting(){
        mModel.getVoteSetting()
                .compose(RxUtils.applyNoProgressSchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<VoteSetting>>(mErrorHandler) {
                    @Override
                    public void onNext(List<VoteSetting> voteSettings) {
                        mRootView.setVoteSetting(voteSettings);
                    }
                });
    }

    public void getAnonymityType() {
        mModel.getAnonymityType()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<AnonymityType>>(mErrorHandler) {
                    @Override
                    public void onNext(List<AnonymityType> anonymityTypes) {
                        mRootView.setAnonymityType(anonymityTypes);
                    }

                    // Overrides onError without calling super, so a failed request never reaches
                    // the error handler; instead the view gets two fixed types with the codes "1"
                    // and "2" and their display labels, and the anonymity choice is never left
                    // empty.
                    @Override
                    public void onError(Throwable e) {
                        List<AnonymityType> anonymityTypes = new ArrayList<>();
                        anonymityTypes.add(new AnonymityType("1","仅发起人可见"));
                        anonymityTypes.add(new AnonymityType("2","对所有人匿名"));
                        mRootView.setAnonymityType(anonymityTypes);
                    }
                });
    }
}
