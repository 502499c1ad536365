/*
 * Dagger component for the contact detail screen, scoped per activity, that takes shared objects
 * from AppComponent and screen objects from ContactDetailModule and injects them into
 * ContactDetailActivity.
 */
package com.talvinor.officeapp.mvp.contact.di.component;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.contact.activity.ContactDetailActivity;
import com.talvinor.officeapp.mvp.contact.di.module.ContactDetailModule;

import dagger.Component;

@ActivityScope
@Component(modules = ContactDetailModule.class, dependencies = AppComponent.class)
public interface ContactDetailComponent {
    void inject(ContactDetailActivity activity);
}
