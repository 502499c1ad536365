/*
 * Drives the contact list screen. It loads the organisation root, expands a child node on request,
 * runs user searches, and turns a mixed selection of groups and people into a flat list of
 * ContactPeople for the view. Each request goes to the model, is composed with
 * RxUtils.applySchedulers(mRootView), and reports errors through ErrorHandleSubscriber with the
 * injected RxErrorHandle. The two selection methods use flatMap to make one model call per group,
 * collect the members in onNext, and hand the list to the view in onCompleted. getSelectPeople
 * reads and appends to the selection lists held by ShuiGeApplication, so its additions remain
 * after the call.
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
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.entry.ContactGroup;
import com.talvinor.officeapp.entry.ContactPeople;
import com.talvinor.officeapp.entry.ContactPerson;
import com.talvinor.officeapp.entry.ContactPersonDetail;
import com.talvinor.officeapp.entry.ISelect;
import com.talvinor.officeapp.entry.Organization;
import com.talvinor.officeapp.mvp.contact.contract.ContactListContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

@ActivityScope
public class ContactListPresenter extends BasePresenter<ContactListContract.Model, ContactListContract.View> {
    @Inject
    RxErrorHandle mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public ContactListPresenter(ContactListContract.Model model, ContactListContract.View rootView) {
        super(model, rootView);
    }


    /**
     * The result goes straight to setOrganization. Completion and errors are left to
     * ErrorHandleSubscriber.
     */
    public void getOrganization() {
        mModel.getOrganization()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<Organization>(mErrorHandler) {
                    @Override
                    public void onNext(Organization organization) {
                        mRootView.setOrganization(organization);
                    }
                });
    }

    /**
     * group and position are final so the anonymous subscriber can echo them back to
     * setChildOrganization, which tells the view which row the children belong to. group must be
     * non-null, because nodeCode and nodeId are read before the request starts.
     */
    public void getChildOrganization(final ContactGroup group, final int position) {
        mModel.getChildOrganization(group.nodeCode, group.nodeId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<Organization>(mErrorHandler) {
                    @Override
                    public void onNext(Organization organization) {
                        mRootView.setChildOrganization(organization, position, group);
                    }

                    // The empty body replaces ErrorHandleSubscriber's completion handling for this
                    // request only.
                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * cicd, key and type are passed to the model unchanged, and the result list goes to
     * setSearchUser as is.
     */
    public void searchUser(String cicd, String key, int type) {
        mModel.searchUser(cicd, key, type)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<ContactPerson>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ContactPerson> contactPeople) {
                        mRootView.setSearchUser(contactPeople);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Groups in the selection are expanded into their members through getOrganizationPerson,
     * ContactPerson entries are added directly, and any other ISelect adds nothing. Example:
     * selecting one group with 3 members plus one person gives 4 entries. The person is added
     * while the selection is mapped, but the members are added only when their request emits, so
     * the final order need not match the selection order.
     */
    public void getSelectUserId(List<ISelect> selected) {
        // Both the flatMap function and the subscriber write to this list, and only onCompleted
        // reads it. An empty selection completes at once and sends the view an empty list.
        final ArrayList<ContactPeople> accountRequests = new ArrayList<>();
        Observable.from(selected).flatMap(new Func1<ISelect, Observable<List<ContactPersonDetail>>>() {
            @Override
            public Observable<List<ContactPersonDetail>> call(ISelect iSelect) {
                Observable<List<ContactPersonDetail>> listObservable;
                if (iSelect instanceof ContactGroup) {
                    listObservable = mModel.getOrganizationPerson(((ContactGroup) iSelect).nodeId);
                } else {
                    if (iSelect instanceof ContactPerson) {
                        accountRequests.add(new ContactPeople(((ContactPerson) iSelect).entUserName,
                                ((ContactPerson) iSelect).userId));
                    }
                    // Observable.empty completes without emitting, so a person or an unknown entry
                    // adds no onNext call but still lets flatMap complete.
                    listObservable = Observable.empty();
                }
                return listObservable;
            }
        }).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<ContactPersonDetail>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ContactPersonDetail> organization) {
                        for (ContactPersonDetail detail : organization) {
                            accountRequests.add(new ContactPeople(detail.entUserName,
                                    detail.userId));
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // This runs only after every inner group request has completed. If any
                        // request fails, onError ends the stream, onCompleted never runs, and the
                        // view receives nothing.
                        mRootView.setSelectedUserId(accountRequests);
                    }
                });
    }

    /**
     * Expands each group in the application's selected groups into its members and appends them to
     * the application's selected-people list. The view then receives a copy of that whole list.
     * Nothing is cleared first, so people already in the list stay, and calling the method twice
     * appends the same members again.
     */
    public void getSelectPeople() {
        // mApplication must be a ShuiGeApplication, otherwise this cast throws ClassCastException
        // before any request starts.
        final ShuiGeApplication app = (ShuiGeApplication) mApplication;
        rx.Observable.from(app.getSelectedGroup()).flatMap(new Func1<ContactGroup, Observable<List<ContactPersonDetail>>>() {
            @Override
            public Observable<List<ContactPersonDetail>> call(ContactGroup iSelect) {
                return mModel.getOrganizationPerson(iSelect.nodeId);
            }
        }).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<ContactPersonDetail>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ContactPersonDetail> organization) {
                        for (ContactPersonDetail detail : organization) {
                            // Entries added here include the user picture and an empty string as
                            // the fourth argument. This differs from the two-argument constructor
                            // used in getSelectUserId.
                            app.getSelectedPeople().add(new ContactPeople(detail.entUserName,
                                    detail.userPicture, detail.userId, ""));
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // The view receives its own ArrayList, so later additions to the
                        // application's list do not change the list it was given.
                        ArrayList<ContactPeople> accountRequests = new ArrayList<>();
                        accountRequests.addAll(app.getSelectedPeople());
                        mRootView.setSelectedUserId(accountRequests);
                    }
                });
    }


}
