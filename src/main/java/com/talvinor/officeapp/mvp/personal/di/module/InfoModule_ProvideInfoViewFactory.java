/*
 * Returns InfoContract.View by reading the view held in an InfoModule on each get(), throwing
 * NullPointerException when it is null. create and the static proxy give static access to the same
 * lookup.
 */
package com.talvinor.officeapp.mvp.personal.di.module;

import com.talvinor.officeapp.mvp.personal.contract.InfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InfoModule_ProvideInfoViewFactory implements Factory<InfoContract.View> {
    private final InfoModule module;

    public InfoModule_ProvideInfoViewFactory(InfoModule module) {
        // Assertion-only check; with assertions off a null module is accepted here.
        assert module != null;
        this.module = module;
    }

    @Override
    public InfoContract.View get() {
        // Yields the constructor view of the module every time.
        return Preconditions.checkNotNull(
                module.provideInfoView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<InfoContract.View> create(InfoModule module) {
        return new InfoModule_ProvideInfoViewFactory(module);
    }

    /** Proxies {@link InfoModule#provideInfoView()}. */
    public static InfoContract.View proxyProvideInfoView(InfoModule instance) {
        return instance.provideInfoView();
    }
}
