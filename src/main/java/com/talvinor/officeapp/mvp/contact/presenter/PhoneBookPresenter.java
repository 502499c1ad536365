/*
 * Fetches the phone book list for its view. The getPhoneBook method asks the model for an
 * observable, composes it with RxUtils.applyNoProgressSchedulers and the view, and passes each
 * emitted list to setPhoneBook. Only onNext is overridden, so failures are left to the
 * ErrorHandleSubscriber made from the injected error handler. The onDestroy method nulls the four
 * injected fields after the base teardown, so getPhoneBook has to be called before it.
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
import com.talvinor.officeapp.entry.ContactPeople;
import com.talvinor.officeapp.mvp.contact.contract.PhoneBookContract;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class PhoneBookPresenter extends BasePresenter<PhoneBookContract.Model, PhoneBookContract.View> {
    @Inject
    RxErrorHandle mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public PhoneBookPresenter(PhoneBookContract.Model model, PhoneBookContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, getPhoneBook would construct its subscriber with a null error handler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 获取通讯录
     */
    public void getPhoneBook() {
        // This uses applyNoProgressSchedulers, not the applySchedulers that OrganizationPresenter
        // uses. The subscription returned by subscribe is discarded.
        mModel.getPhoneBook().compose(RxUtils.applyNoProgressSchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<ContactPeople>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ContactPeople> contactPeople) {
                        mRootView.setPhoneBook(contactPeople);
                    }
                });
    }
}
