/*
 * Loads one contact's detail record for the detail screen. getPersonDetail asks the model for the
 * person by user id and enterprise id, applies the shared scheduler transform bound to the view,
 * and passes the result to the view's setPersonDetail. Failures are handled by the injected
 * RxErrorHandle through ErrorHandleSubscriber. The @Inject fields are filled after the constructor
 * returns, so they are still null inside it, and onDestroy sets them back to null.
 */
package com.talvinor.officeapp.mvp.contact.presenter;

import android.app.Application;

import com.talvinor.air.base.AppManager;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.errorhandle.core.RxErrorHandle;
import com.talvinor.air.errorhandle.handle.ErrorHandleSubscriber;
import com.talvinor.air.mvp.BasePresenter;
import com.talvinor.air.utils.RxUtils;
import com.talvinor.air.widget.imageloader.ImageLoader;
import com.talvinor.officeapp.entry.ContactPersonDetail;
import com.talvinor.officeapp.mvp.contact.contract.ContactDetailContract;

import javax.inject.Inject;

@ActivityScope
public class ContactDetailPresenter extends BasePresenter<ContactDetailContract.Model, ContactDetailContract.View> {
    @Inject
    RxErrorHandle mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public ContactDetailPresenter(ContactDetailContract.Model model, ContactDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Both ids are passed to the model unchanged, and each call starts a separate request.
     */
    public void getPersonDetail(String userId, String enterpriseId) {
        mModel.getPersonDetail(userId, enterpriseId)
                .compose(RxUtils.applySchedulers(mRootView)).subscribe(
                new ErrorHandleSubscriber<ContactPersonDetail>(mErrorHandler) {
                    @Override
                    public void onNext(ContactPersonDetail contactPersonDetail) {
                        // Only onNext is overridden, so completion and errors keep
                        // ErrorHandleSubscriber's behaviour.
                        mRootView.setPersonDetail(contactPersonDetail);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base teardown runs first, and the injected references are dropped afterwards. The
        // subscriber already captured mErrorHandler when it was constructed, so clearing the field
        // does not affect a request still in flight.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;

    }


}
