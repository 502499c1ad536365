/*
 * Supplies MyProfileContract.Model: get() pulls a MyProfileModel from modelProvider, passes it
 * through MyProfileModule.provideMyProfileModel and rejects a null result. The static proxy calls
 * the same module method directly, without that null check.
 */
package com.talvinor.officeapp.mvp.personal.di.module;

import com.talvinor.officeapp.mvp.personal.contract.MyProfileContract;
import com.talvinor.officeapp.mvp.personal.model.MyProfileModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyProfileModule_ProvideMyProfileModelFactory implements Factory<MyProfileContract.Model> {
    private final MyProfileModule module;

    private final Provider<MyProfileModel> modelProvider;

    public MyProfileModule_ProvideMyProfileModelFactory(MyProfileModule module, Provider<MyProfileModel> modelProvider) {  
        // Both asserts run only when JVM assertions are enabled; otherwise a null argument is
        // stored and shows up as a NullPointerException on the first get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public MyProfileContract.Model get() {  
        // modelProvider.get() is called on every get(), so whether the model instance is shared is
        // decided by that provider.
        return Preconditions.checkNotNull(
            module.provideMyProfileModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MyProfileContract.Model> create(MyProfileModule module, Provider<MyProfileModel> modelProvider) {  
        return new MyProfileModule_ProvideMyProfileModelFactory(module, modelProvider);
    }

    /** Proxies {@link MyProfileModule#provideMyProfileModel(MyProfileModel)}. */
    public static MyProfileContract.Model proxyProvideMyProfileModel(MyProfileModule instance, MyProfileModel model) {  
        return instance.provideMyProfileModel(model);
    }
}
