/*
 * Declares an activity-scoped component for VoteActivity that takes its bindings from VoteModule
 * and its shared services from AppComponent.
 */
package com.talvinor.officeapp.mvp.vote.di.component;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.vote.activity.VoteActivity;
import com.talvinor.officeapp.mvp.vote.di.module.VoteModule;

import dagger.Component;

@ActivityScope
@Component(modules = {VoteModule.class},dependencies = AppComponent.class)
public interface VoteComponent {
    // Fills the activity's injected members.
    void inject(VoteActivity activity);

}
