/*
 * Dagger module for the input-phone screen. It exposes the constructor's view as
 * InputPhoneContract.View and the injected InputPhoneModel as InputPhoneContract.Model, each
 * marked @ActivityScope.
 */
package com.talvinor.officeapp.mvp.personal.di.module;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.mvp.personal.contract.InputPhoneContract;
import com.talvinor.officeapp.mvp.personal.model.InputPhoneModel;

import dagger.Provides;

@dagger.Module
public class InputPhoneModule {
    /**
     * Assigned once by the constructor; null is only detected later by the view factory.
     */
    private InputPhoneContract.View view;

    public InputPhoneModule(InputPhoneContract.View view) {
        this.view=view;
    }

    @ActivityScope
    @Provides
    InputPhoneContract.View provideInputPhoneView(){
        return this.view;
    }


    @ActivityScope
    @Provides
    InputPhoneContract.Model provideInputPhoneModel(InputPhoneModel model){
        // Returns the concrete model as the interface type, unchanged.
        return model;
    }
}
