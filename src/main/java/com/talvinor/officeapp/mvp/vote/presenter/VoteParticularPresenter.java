/*
 * Presenter for the vote-detail screen. Dagger passes the screen's Model and View to the
 * constructor, which hands them to BasePresenter, and also field-injects an error handler, the
 * Application, an image loader and the app manager. None of the methods shown issues a request.
 */
package com.talvinor.officeapp.mvp.vote.presenter;

import android.app.Application;

import com.talvinor.air.base.AppManager;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.errorhandle.core.RxErrorHandle;
import com.talvinor.air.mvp.BasePresenter;
import com.talvinor.air.widget.imageloader.ImageLoader;
import com.talvinor.officeapp.mvp.vote.contract.VoteParticularContract;

import javax.inject.Inject;

/**
 * 投票详情(谁投了哪个选项)的Presenter。数据由上一页随Intent带入，这里没有网络请求。
 */
@ActivityScope
public class VoteParticularPresenter extends BasePresenter<VoteParticularContract.Model, VoteParticularContract.View> {
    @Inject
    RxErrorHandle mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public VoteParticularPresenter(VoteParticularContract.Model model, VoteParticularContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base teardown runs first. Only then are the four injected references dropped, so the
        // finished presenter keeps none of them.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
