/*
 * Declares the activity-scoped component that DaggerPhoneBookComponent implements; it depends on
 * AppComponent, uses PhoneBookModule, and can inject both PhoneBookActivity and
 * SelectPhoneBookActivity, which then share one scoped presenter.
 */
package com.talvinor.officeapp.mvp.contact.di.component;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.contact.activity.SelectPhoneBookActivity;
import com.talvinor.officeapp.mvp.contact.di.module.PhoneBookModule;
import com.talvinor.officeapp.mvp.contact.fragment.PhoneBookActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = PhoneBookModule.class)
public interface PhoneBookComponent {
    void inject(PhoneBookActivity fragment);
    void inject(SelectPhoneBookActivity fragment);
}
