/*
 * Supplies RealNameAuthedContract.View through RealNameAuthedModule.provideRealNameAuthedView on
 * each get(). get() throws NullPointerException on a null result, which occurs when the module was
 * built with a null view; the static proxy skips that check.
 */
package com.talvinor.officeapp.mvp.personal.di.module;

import com.talvinor.officeapp.mvp.personal.contract.RealNameAuthedContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RealNameAuthedModule_ProvideRealNameAuthedViewFactory implements Factory<RealNameAuthedContract.View> {
    private final RealNameAuthedModule module;

    public RealNameAuthedModule_ProvideRealNameAuthedViewFactory(RealNameAuthedModule module) {
        // Checked only with assertions enabled; a null module otherwise fails when get() is first
        // called.
        assert module != null;
        this.module = module;
    }

    @Override
    public RealNameAuthedContract.View get() {
        return Preconditions.checkNotNull(
                module.provideRealNameAuthedView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Each call wraps the given module in a new factory.
     */
    public static Factory<RealNameAuthedContract.View> create(RealNameAuthedModule module) {
        return new RealNameAuthedModule_ProvideRealNameAuthedViewFactory(module);
    }

    /**
     * Proxies {@link RealNameAuthedModule#provideRealNameAuthedView()}.
     */
    public static RealNameAuthedContract.View proxyProvideRealNameAuthedView(
            RealNameAuthedModule instance) {
        return instance.provideRealNameAuthedView();
    }
}
