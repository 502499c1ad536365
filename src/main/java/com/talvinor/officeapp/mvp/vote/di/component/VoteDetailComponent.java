/*
 * Declares an activity-scoped component for VoteDetailActivity that combines VoteDetailModule
 * bindings with the services exposed by AppComponent.
 */
package com.talvinor.officeapp.mvp.vote.di.component;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.vote.activity.VoteDetailActivity;
import com.talvinor.officeapp.mvp.vote.di.module.VoteDetailModule;

import dagger.Component;

@ActivityScope
@Component(modules = {VoteDetailModule.class},dependencies = AppComponent.class)
public interface VoteDetailComponent {
    // Fills the activity's injected members.
    void inject(VoteDetailActivity activity);
}
