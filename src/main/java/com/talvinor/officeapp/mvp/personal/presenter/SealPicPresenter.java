/*
 * Asks the model for a user's seal picture and passes the first seal's icon to the view; a
 * response with no seals is treated as an error. The four framework fields are set by the members
 * injector after construction and cleared in onDestroy, so getSeal only works between those two
 * points.
 */
package com.talvinor.officeapp.mvp.personal.presenter;

import android.app.Application;

import com.talvinor.air.base.AppManager;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.errorhandle.core.RxErrorHandle;
import com.talvinor.air.errorhandle.handle.ErrorHandleSubscriber;
import com.talvinor.air.mvp.BasePresenter;
import com.talvinor.air.utils.RxUtils;
import com.talvinor.air.widget.imageloader.ImageLoader;
import com.talvinor.officeapp.base.ApiException;
import com.talvinor.officeapp.entry.SealBean;
import com.talvinor.officeapp.mvp.personal.contract.SealPicContract;

import javax.inject.Inject;

@ActivityScope //标注只存活Activity的生命周期中
public class SealPicPresenter extends BasePresenter<SealPicContract.Model, SealPicContract.View> {
    @Inject
    RxErrorHandle mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public SealPicPresenter(SealPicContract.Model model, SealPicContract.View rootView) {
        super(model, rootView);
    }
    /**
     * Example: if userSignetRes holds two entries, only the first entry's signetModelIcon is
     * shown. If the list is null or empty, an ApiException with code ERR goes to this subscriber's
     * own onError, whose handler was built from mErrorHandler.
     */
    public void getSeal(String userId){
        mModel.getSealPic(userId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<SealBean>(mErrorHandler) {
                    @Override
                    public void onNext(SealBean baseResponse) {
                        if(baseResponse.userSignetRes!=null && baseResponse.userSignetRes.size()>0){
                            mRootView.setSeal(baseResponse.userSignetRes.get(0).signetModelIcon);
                        }else{
                            onError(new ApiException("ERR","生成个人名章失败"));
                        }
                    }
                });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // These references are dropped only after super.onDestroy has run. A getSeal call made
        // after this point would build its subscriber with a null error handler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
