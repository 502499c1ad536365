/*
 * Passes its model and view to BasePresenter and holds four field-injected helpers, which are
 * cleared on destroy.
 */
package com.talvinor.officeapp.mvp.contact.presenter;

import android.app.Application;

import com.talvinor.air.base.AppManager;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.errorhandle.core.RxErrorHandle;
import com.talvinor.air.mvp.BasePresenter;
import com.talvinor.air.widget.imageloader.ImageLoader;
import com.talvinor.officeapp.mvp.contact.contract.MoreChoiceContract;

import javax.inject.Inject;

/**
 * 选择接收人：页面只做跳转，没有请求
 */
@ActivityScope
public class MoreChoicePresenter extends BasePresenter<MoreChoiceContract.Model, MoreChoiceContract.View> {
    @Inject
    RxErrorHandle mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public MoreChoicePresenter(MoreChoiceContract.Model model, MoreChoiceContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first; after that the four fields are null, so no code may use them
        // once onDestroy has returned.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
