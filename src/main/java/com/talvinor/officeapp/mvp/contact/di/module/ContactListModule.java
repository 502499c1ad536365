/*
 * Supplies the contact-list MVP pieces: the View given at construction, and the concrete
 * ContactListModel bound as the contract Model, both scoped to the activity.
 */
package com.talvinor.officeapp.mvp.contact.di.module;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.mvp.contact.contract.ContactListContract;
import com.talvinor.officeapp.mvp.contact.model.ContactListModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ContactListModule {

    private ContactListContract.View view;

    /**
     * 构建ContactListModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     * @param view
     */
    public ContactListModule(ContactListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ContactListContract.View provideContactListView(){
        // Returns the constructor argument unchanged; a null view makes the matching provider
        // factory throw NullPointerException.
        return this.view;
    }


    @ActivityScope
    @Provides
    ContactListContract.Model provideContactListModel(ContactListModel model){
        return model;
    }

}
