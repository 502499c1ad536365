/*
 * Supplies the contact-detail MVP pieces: the View instance handed in at construction, and the
 * concrete ContactDetailModel bound as the contract Model, both scoped to the activity.
 */
package com.talvinor.officeapp.mvp.contact.di.module;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.mvp.contact.contract.ContactDetailContract;
import com.talvinor.officeapp.mvp.contact.model.ContactDetailModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ContactDetailModule {

    private ContactDetailContract.View view;

    /**
     * 构建ContactDetailModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     * @param view
     */
    public ContactDetailModule(ContactDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ContactDetailContract.View provideContactDetailView(){
        // Returns whatever was passed to the constructor; a null view makes the matching provider
        // factory throw NullPointerException.
        return this.view;
    }


    @ActivityScope
    @Provides
    ContactDetailContract.Model provideContactDetailModel(ContactDetailModel model){
        return model;
    }

}
