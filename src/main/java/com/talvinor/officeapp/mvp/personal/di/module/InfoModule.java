/*
 * Dagger module for the info fragment. It binds the constructor's view as InfoContract.View and
 * the injected InfoModel as InfoContract.Model, both under @FragmentScope rather than the activity
 * scope used by the other modules here.
 */
package com.talvinor.officeapp.mvp.personal.di.module;

import com.talvinor.air.dagger.scope.FragmentScope;
import com.talvinor.officeapp.mvp.personal.contract.InfoContract;
import com.talvinor.officeapp.mvp.personal.model.InfoModel;

import dagger.Provides;

@dagger.Module
public class InfoModule {
    private InfoContract.View view;

    public InfoModule(InfoContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    InfoContract.View provideInfoView(){
        return this.view;
    }

    @FragmentScope
    @Provides
    InfoContract.Model provideInfoModel(InfoModel model){
        // Returns the given InfoModel as the contract type without changing it.
        return model;
    }
}
