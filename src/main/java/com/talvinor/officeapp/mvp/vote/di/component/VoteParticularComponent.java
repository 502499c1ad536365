/*
 * Declares an activity-scoped component for VoteParticularActivity that combines
 * VoteParticularModule bindings with AppComponent services. Its builder requires both inputs
 * before build().
 */
package com.talvinor.officeapp.mvp.vote.di.component;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.vote.activity.VoteParticularActivity;
import com.talvinor.officeapp.mvp.vote.di.module.VoteParticularModule;

import dagger.Component;

@ActivityScope
@Component(modules = {VoteParticularModule.class},dependencies = AppComponent.class)
public interface VoteParticularComponent {
    void inject(VoteParticularActivity activity);

}
