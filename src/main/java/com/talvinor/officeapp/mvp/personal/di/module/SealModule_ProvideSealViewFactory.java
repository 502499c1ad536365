/*
 * Supplies SealContract.View by calling SealModule.provideSealView on each get(). A null view from
 * the module makes get() throw NullPointerException, while the static proxy returns it unchecked.
 */
package com.talvinor.officeapp.mvp.personal.di.module;

import com.talvinor.officeapp.mvp.personal.contract.SealContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SealModule_ProvideSealViewFactory implements Factory<SealContract.View> {
    private final SealModule module;

    public SealModule_ProvideSealViewFactory(SealModule module) {
        // Checked only when assertions are enabled; a null module otherwise fails at get().
        assert module != null;
        this.module = module;
    }

    @Override
    public SealContract.View get() {
        return Preconditions.checkNotNull(
                module.provideSealView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Builds a new factory for the given module on every call.
     */
    public static Factory<SealContract.View> create(SealModule module) {
        return new SealModule_ProvideSealViewFactory(module);
    }

    /**
     * Proxies {@link SealModule#provideSealView()}.
     */
    public static SealContract.View proxyProvideSealView(SealModule instance) {
        return instance.provideSealView();
    }
}
