/*
 * Hands Dagger the register screen's view and model in the same way as LoginModule: the view is
 * kept from the constructor and the injected RegisterModel is returned as RegisterContract.Model.
 */
package com.talvinor.officeapp.mvp.account.di.module;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.mvp.account.contract.RegisterContract;
import com.talvinor.officeapp.mvp.account.model.RegisterModel;

import dagger.Module;
import dagger.Provides;

@Module
public class RegisterModule {
    private RegisterContract.View view;

    /**
     * 构建RegisterModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public RegisterModule(RegisterContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RegisterContract.View provideRegisterView() {
        return this.view;
    }

    /**
     * Binds RegisterContract.Model to RegisterModel: anything asking for the interface receives
     * the RegisterModel that Dagger builds and passes in.
     */
    @ActivityScope
    @Provides
    RegisterContract.Model provideRegisterModel(RegisterModel model) {
        return model;
    }
}
