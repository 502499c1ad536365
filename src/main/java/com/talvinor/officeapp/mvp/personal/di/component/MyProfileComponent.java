/*
 * Declares an activity-scoped component that uses AppComponent and MyProfileModule to fill the
 * injected members of a MyProfileActivity.
 */
package com.talvinor.officeapp.mvp.personal.di.component;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.personal.activity.MyProfileActivity;
import com.talvinor.officeapp.mvp.personal.di.module.MyProfileModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = MyProfileModule.class)
public interface MyProfileComponent {
    void inject(MyProfileActivity activity);
}
