/*
 * Supplies MyProfileContract.View by calling MyProfileModule.provideMyProfileView on each get(). A
 * null result throws NullPointerException carrying the message below, while the static proxy
 * returns the module's value unchecked.
 */
package com.talvinor.officeapp.mvp.personal.di.module;

import com.talvinor.officeapp.mvp.personal.contract.MyProfileContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyProfileModule_ProvideMyProfileViewFactory implements Factory<MyProfileContract.View> {
    private final MyProfileModule module;

    public MyProfileModule_ProvideMyProfileViewFactory(MyProfileModule module) {  
        // Checked only with assertions enabled; a null module otherwise fails on the first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public MyProfileContract.View get() {  
        return Preconditions.checkNotNull(
            module.provideMyProfileView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Each call builds a new factory over the given module.
     */
    public static Factory<MyProfileContract.View> create(MyProfileModule module) {  
        return new MyProfileModule_ProvideMyProfileViewFactory(module);
    }

    /** Proxies {@link MyProfileModule#provideMyProfileView()}. */
    public static MyProfileContract.View proxyProvideMyProfileView(MyProfileModule instance) {  
        return instance.provideMyProfileView();
    }
}
