/*
 * Declares an activity-scoped component for EditParticipantsActivity that takes its bindings from
 * EditParticipantsModule and its shared services from AppComponent.
 */
package com.talvinor.officeapp.mvp.vote.di.component;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.vote.activity.EditParticipantsActivity;
import com.talvinor.officeapp.mvp.vote.di.module.EditParticipantsModule;

import dagger.Component;

@ActivityScope
@Component(modules = {EditParticipantsModule.class},dependencies = AppComponent.class)
public interface EditParticipantsComponent {
    // Fills the activity's injected members from those bindings.
    void inject(EditParticipantsActivity activity);

}
