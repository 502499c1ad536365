/*
 * Supplies SealPicContract.View by calling SealPicModule.provideSealPicView on every get(). A null
 * result throws NullPointerException with the message below, whereas the static proxy hands back
 * the module's value unchecked.
 */
package com.talvinor.officeapp.mvp.personal.di.module;

import com.talvinor.officeapp.mvp.personal.contract.SealPicContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SealPicModule_ProvideSealPicViewFactory implements Factory<SealPicContract.View> {
    private final SealPicModule module;

    public SealPicModule_ProvideSealPicViewFactory(SealPicModule module) {
        // Only checked when assertions are enabled; a null module otherwise fails at get().
        assert module != null;
        this.module = module;
    }

    @Override
    public SealPicContract.View get() {
        return Preconditions.checkNotNull(
                module.provideSealPicView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Each call returns a new factory over the given module.
     */
    public static Factory<SealPicContract.View> create(SealPicModule module) {
        return new SealPicModule_ProvideSealPicViewFactory(module);
    }

    /**
     * Proxies {@link SealPicModule#provideSealPicView()}.
     */
    public static SealPicContract.View proxyProvideSealPicView(SealPicModule instance) {
        return instance.provideSealPicView();
    }
}
