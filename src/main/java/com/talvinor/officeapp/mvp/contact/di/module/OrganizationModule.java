/*
 * Supplies the organization MVP pieces: the View given at construction, and the concrete
 * OrganizationModel bound as the contract Model, both scoped to the activity.
 */
package com.talvinor.officeapp.mvp.contact.di.module;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.mvp.contact.contract.OrganizationContract;
import com.talvinor.officeapp.mvp.contact.model.OrganizationModel;

import dagger.Module;
import dagger.Provides;

@Module
public class OrganizationModule {

    private OrganizationContract.View view;

    /**
     * 构建OrganizationModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     * @param view
     */
    public OrganizationModule(OrganizationContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    OrganizationContract.View provideOrganizationView(){
        // Returns the constructor argument unchanged; a null view makes the matching provider
        // factory throw NullPointerException.
        return this.view;
    }


    @ActivityScope
    @Provides
    OrganizationContract.Model provideOrganizationModel(OrganizationModel model){
        return model;
    }

}
