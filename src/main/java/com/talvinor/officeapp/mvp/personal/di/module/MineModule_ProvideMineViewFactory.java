/*
 * Returns MineContract.View by calling MineModule.provideMineView on each get() and throwing
 * NullPointerException on a null result. create and the static proxy offer static access to the
 * same call.
 */
package com.talvinor.officeapp.mvp.personal.di.module;

import com.talvinor.officeapp.mvp.personal.contract.MineContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineModule_ProvideMineViewFactory implements Factory<MineContract.View> {
    private final MineModule module;

    public MineModule_ProvideMineViewFactory(MineModule module) {
        assert module != null;
        // Guarded by assert alone, which is skipped unless assertions are enabled.
        this.module = module;
    }

    @Override
    public MineContract.View get() {
        // The module method is called again on every get().
        return Preconditions.checkNotNull(
                module.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MineContract.View> create(MineModule module) {
        return new MineModule_ProvideMineViewFactory(module);
    }

    /** Proxies {@link MineModule#provideMineView()}. */
    public static MineContract.View proxyProvideMineView(MineModule instance) {
        return instance.provideMineView();
    }
}
