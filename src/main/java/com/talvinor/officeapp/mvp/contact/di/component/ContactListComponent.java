/*
 * Dagger component, scoped per activity, that uses one ContactListModule and one AppComponent
 * dependency for the contact list fragment and the single, multiple and vote contact selection
 * activities. Each inject overload fills the fields of one of those four screen classes. Any
 * binding scoped to ActivityScope is shared by every inject call made on the same component
 * instance.
 */
package com.talvinor.officeapp.mvp.contact.di.component;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.contact.activity.ContactListFragment;
import com.talvinor.officeapp.mvp.contact.activity.MultipleSelectActivity;
import com.talvinor.officeapp.mvp.contact.activity.SelectVoteContactActivity;
import com.talvinor.officeapp.mvp.contact.activity.SingleSelectActivity;
import com.talvinor.officeapp.mvp.contact.di.module.ContactListModule;

import dagger.Component;

@ActivityScope
@Component(modules = ContactListModule.class, dependencies = AppComponent.class)
public interface ContactListComponent {
    void inject(ContactListFragment fragment);

    void inject(SingleSelectActivity activity);

    void inject(MultipleSelectActivity activity);

    void inject(SelectVoteContactActivity activity);
}
