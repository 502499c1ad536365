/*
 * Drives the company switch for the signed-in user. getEntList loads the user's list of ent
 * entries from the model and passes it to the view. changeEnt asks the model to switch to one
 * entry, records the new company in the application's stored user, and only then tells the view
 * the switch succeeded. Both requests pass through RxUtils.applySchedulers with the view, and
 * failures go to an ErrorHandleSubscriber built on the injected error handler. onDestroy drops the
 * injected references, so requests started after it get a null error handler.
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
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.entry.ContactPersonDetail;
import com.talvinor.officeapp.entry.User;
import com.talvinor.officeapp.mvp.personal.contract.ChangeCompanyContract;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

@ActivityScope
public class ChangeCompanyPresenter extends BasePresenter<ChangeCompanyContract.Model, ChangeCompanyContract.View> {
    /**
     * These fields are set by the members injector after the constructor returns, so they are
     * still null inside the constructor.
     */
    @Inject
    RxErrorHandle mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public ChangeCompanyPresenter(ChangeCompanyContract.Model model, ChangeCompanyContract.View rootView) {
        super(model, rootView);
    }

    public void getEntList() {
        mModel.getUserInfo()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<User.EntListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<User.EntListBean> entListBeans) {
                        // The list is handed over as received; an empty list reaches the view
                        // unchanged.
                        mRootView.setEntList(entListBeans);
                    }
                });
    }

    public void changeEnt(final String entId, final String entName) {
        // The cast requires the injected Application to be a ShuiGeApplication; any other type
        // throws ClassCastException here, before the request is made.
        final ShuiGeApplication application = (ShuiGeApplication) mApplication;
        mModel.changeEnt(entId)
                .compose(RxUtils.applySchedulers(mRootView))
                .doOnNext(new Action1<ContactPersonDetail>() {
                    @Override
                    public void call(ContactPersonDetail baseResponse) {
                        // entId and entName come from the caller, while entUserName comes from the
                        // server's response; the changed user is then passed back to setUserInfo.
                        User savedUser = application.getUserInfo();
                        savedUser.entId = entId;
                        savedUser.entName = entName;
                        savedUser.entUserName = baseResponse.entUserName;
                        application.setUserInfo(savedUser);
                    }
                })
                .subscribe(new ErrorHandleSubscriber<ContactPersonDetail>(mErrorHandler) {
                    @Override
                    public void onNext(ContactPersonDetail baseResponse) {
                        mRootView.changeEntSuccess();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so the presenter no longer holds the application or the
        // shared helpers once its screen is gone.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

}
