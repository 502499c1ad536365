/*
 * Supplies RealNameAuthContract.View by calling RealNameAuthModule.provideRealNameAuthView each
 * time get() runs. If the module returns null, which happens when it was built with a null view,
 * get() throws NullPointerException.
 */
package com.talvinor.officeapp.mvp.personal.di.module;

import com.talvinor.officeapp.mvp.personal.contract.RealNameAuthContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RealNameAuthModule_ProvideRealNameAuthViewFactory implements Factory<RealNameAuthContract.View> {
    private final RealNameAuthModule module;

    public RealNameAuthModule_ProvideRealNameAuthViewFactory(RealNameAuthModule module) {
        // Only checked when assertions are enabled; a null module otherwise fails at get().
        assert module != null;
        this.module = module;
    }

    @Override
    public RealNameAuthContract.View get() {
        return Preconditions.checkNotNull(
                module.provideRealNameAuthView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Returns a new factory each call, bound to the given module.
     */
    public static Factory<RealNameAuthContract.View> create(RealNameAuthModule module) {
        return new RealNameAuthModule_ProvideRealNameAuthViewFactory(module);
    }

    /**
     * Proxies {@link RealNameAuthModule#provideRealNameAuthView()}.
     */
    public static RealNameAuthContract.View proxyProvideRealNameAuthView(RealNameAuthModule instance) {
        return instance.provideRealNameAuthView();
    }
}
