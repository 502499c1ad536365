/*
 * Loads an organization node and searches users for the organization view. Each method asks the
 * model for an observable, passes it through RxUtils.applySchedulers together with the view, and
 * hands each emitted result to the view. Only onNext is overridden, so errors are left to the
 * ErrorHandleSubscriber built from the injected error handler. Both request methods need field
 * injection to have completed and must run before onDestroy, which sets the injected fields to
 * null.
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
import com.talvinor.officeapp.entry.ContactPerson;
import com.talvinor.officeapp.entry.Organization;
import com.talvinor.officeapp.mvp.contact.contract.OrganizationContract;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class OrganizationPresenter extends BasePresenter<OrganizationContract.Model, OrganizationContract.View> {
    @Inject
    RxErrorHandle mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public OrganizationPresenter(OrganizationContract.Model model, OrganizationContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These fields are cleared after the base teardown. A request started after this point
        // would build its subscriber with a null error handler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void getOrganization(String nodeCode, String nodeId) {
        // The request starts only when subscribe is called. The returned subscription is not kept,
        // so this presenter holds no handle to it.
        mModel.getOrganization(nodeCode, nodeId).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<Organization>(mErrorHandler) {
                    @Override
                    public void onNext(Organization organization) {
                        mRootView.setOrganization(organization);
                    }
                });
    }

    public void searchUser(String id, String keyWord, int type) {
        // The id, keyWord and type values go to the model unchanged. Each list the model emits,
        // including an empty one, is passed to setSearchUser as it is.
        mModel.searchUser(id, keyWord, type).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<ContactPerson>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ContactPerson> contactPeople) {
                        mRootView.setSearchUser(contactPeople);
                    }
                });
    }
}
