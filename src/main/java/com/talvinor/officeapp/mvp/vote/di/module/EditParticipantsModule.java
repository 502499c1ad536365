/*
 * Supplies the EditParticipants view and model bindings for an activity-scoped component. The view
 * is fixed at construction, and the model is an injected EditParticipantsModel returned as the
 * contract type.
 */
package com.talvinor.officeapp.mvp.vote.di.module;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.mvp.vote.contract.EditParticipantsContract;
import com.talvinor.officeapp.mvp.vote.model.EditParticipantsModel;

import dagger.Module;
import dagger.Provides;

@Module
public class EditParticipantsModule {
    private EditParticipantsContract.View view;

    public EditParticipantsModule(EditParticipantsContract.View view) {
        // No null check is made here. A null view surfaces later as a NullPointerException from
        // the view factory.
        this.view = view;
    }

    @ActivityScope
    @Provides
    EditParticipantsContract.View provideEditParticipantsView(){
        return view;
    }

    @ActivityScope
    @Provides
    EditParticipantsContract.Model provideEditParticipantsModel(EditParticipantsModel model){
        return model;
    }

}
