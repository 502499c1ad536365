/*
 * Dagger module for the input-code screen. It supplies the constructor's view as
 * InputCodeContract.View and the injected InputCodeModel as InputCodeContract.Model, with both
 * bindings annotated @ActivityScope.
 */
package com.talvinor.officeapp.mvp.personal.di.module;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.mvp.personal.contract.InputCodeContract;
import com.talvinor.officeapp.mvp.personal.model.InputCodeModel;

import dagger.Provides;

@dagger.Module
public class InputCodeModule {
    /**
     * Set once in the constructor; a null passes here and is caught only by the view factory's
     * null check.
     */
    private InputCodeContract.View view;

    public InputCodeModule(InputCodeContract.View view) {
        this.view=view;
    }

    @ActivityScope
    @Provides
    InputCodeContract.View provideInputCodeView(){
        return this.view;
    }


    @ActivityScope
    @Provides
    InputCodeContract.Model provideInputCodeModel(InputCodeModel model){
        // Identity mapping that binds the concrete InputCodeModel to the contract interface.
        return model;
    }
}
