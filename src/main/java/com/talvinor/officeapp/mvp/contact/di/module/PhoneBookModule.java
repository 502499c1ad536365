/*
 * Supplies the phone-book view and model to the Dagger graph, both activity-scoped; the view is
 * the instance passed to the constructor.
 */
package com.talvinor.officeapp.mvp.contact.di.module;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.mvp.contact.contract.PhoneBookContract;
import com.talvinor.officeapp.mvp.contact.model.PhoneBookModel;

import dagger.Module;
import dagger.Provides;

@Module
public class PhoneBookModule {

    private PhoneBookContract.View view;

    public PhoneBookModule(PhoneBookContract.View view) {
        this.view = view;
    }

    /**
     * 用于方便view外界调用
     */
    @ActivityScope
    @Provides
    PhoneBookContract.View providePhoneBookView() {
        return view;
    }

    /**
     * 提供model接口的实现对象
     * @param model 参数
     * @return model接口
     */
    @ActivityScope
    @Provides
    PhoneBookContract.Model providePhoneBookModel(PhoneBookModel model){
        // Binds the contract interface to the concrete model that the graph constructs and
        // injects.
        return model;
    }
}
