/*
 * Declares the activity-scoped component that DaggerSealPicComponent implements, requiring an
 * AppComponent and a SealPicModule to inject a SealPicActivity.
 */
package com.talvinor.officeapp.mvp.personal.di.component;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.personal.activity.SealPicActivity;
import com.talvinor.officeapp.mvp.personal.di.module.SealPicModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = SealPicModule.class)
public interface SealPicComponent {
    void inject(SealPicActivity activity);
}
