/*
 * Dagger module for the profile screen. It binds the constructor's view as MyProfileContract.View
 * and the injected MyProfileModel as MyProfileContract.Model, both marked @ActivityScope.
 */
package com.talvinor.officeapp.mvp.personal.di.module;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.mvp.personal.contract.MyProfileContract;
import com.talvinor.officeapp.mvp.personal.model.MyProfileModel;

import dagger.Provides;

@dagger.Module
public class MyProfileModule {
    /**
     * Written once by the constructor; no null check is applied here.
     */
    private MyProfileContract.View view;

    public MyProfileModule(MyProfileContract.View view) {
        this.view=view;
    }

    @ActivityScope
    @Provides
    MyProfileContract.View provideMyProfileView(){
        return this.view;
    }


    @ActivityScope
    @Provides
    MyProfileContract.Model provideMyProfileModel(MyProfileModel model){
        // Returns the concrete model unchanged under the contract interface type.
        return model;
    }
}
