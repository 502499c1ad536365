/*
 * Holds the model and view given to its injected constructor and four field-injected app objects,
 * and releases the four in onDestroy once the base cleanup is done.
 */
package com.talvinor.officeapp.mvp.personal.presenter;

import android.app.Application;

import com.talvinor.air.base.AppManager;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.errorhandle.core.RxErrorHandle;
import com.talvinor.air.mvp.BasePresenter;
import com.talvinor.air.widget.imageloader.ImageLoader;
import com.talvinor.officeapp.mvp.personal.contract.SealContract;

import javax.inject.Inject;

/**
 * The screen makes no calls of its own, so the presenter only holds what is injected.
 */
@ActivityScope
public class SealPresenter extends BasePresenter<SealContract.Model, SealContract.View> {
    /**
     * These are filled only after the constructor returns, so the constructor must not use them.
     */
    @Inject
    RxErrorHandle mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public SealPresenter(SealContract.Model model, SealContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the fields lets a destroyed presenter drop its references; any later use sees
        // null.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
