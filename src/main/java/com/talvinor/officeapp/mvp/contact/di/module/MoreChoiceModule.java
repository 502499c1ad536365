/*
 * Supplies the more-choice MVP pieces: the View given at construction, and the concrete
 * MoreChoiceModel bound as the contract Model, both scoped to the activity.
 */
package com.talvinor.officeapp.mvp.contact.di.module;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.mvp.contact.contract.MoreChoiceContract;
import com.talvinor.officeapp.mvp.contact.model.MoreChoiceModel;

import dagger.Module;
import dagger.Provides;

@Module
public class MoreChoiceModule {

    private MoreChoiceContract.View view;

    /**
     * 构建MoreChoiceModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     * @param view
     */
    public MoreChoiceModule(MoreChoiceContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MoreChoiceContract.View provideMoreChoiceView(){
        // Returns the constructor argument unchanged; a null view makes the matching provider
        // factory throw NullPointerException.
        return this.view;
    }


    @ActivityScope
    @Provides
    MoreChoiceContract.Model provideMoreChoiceModel(MoreChoiceModel model){
        return model;
    }

}
