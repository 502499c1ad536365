/*
 * Supplies VerifyPasswordContract.View by calling VerifyPasswordModule.provideVerifyPasswordView
 * on each get(). get() throws NullPointerException if the module returns null, as it does when
 * built with a null view; the static proxy returns the value unchecked.
 */
package com.talvinor.officeapp.mvp.personal.di.module;

import com.talvinor.officeapp.mvp.personal.contract.VerifyPasswordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VerifyPasswordModule_ProvideVerifyPasswordViewFactory implements Factory<VerifyPasswordContract.View> {
    private final VerifyPasswordModule module;

    public VerifyPasswordModule_ProvideVerifyPasswordViewFactory(VerifyPasswordModule module) {
        // Checked only with assertions enabled; a null module otherwise fails when get() is first
        // called.
        assert module != null;
        this.module = module;
    }

    @Override
    public VerifyPasswordContract.View get() {
        return Preconditions.checkNotNull(
                module.provideVerifyPasswordView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Returns a new factory each call, wrapping the given module.
     */
    public static Factory<VerifyPasswordContract.View> create(VerifyPasswordModule module) {
        return new VerifyPasswordModule_ProvideVerifyPasswordViewFactory(module);
    }

    /**
     * Proxies
     * {@link VerifyPasswordModule#provideVerifyPasswordView()}.
     */
    public static VerifyPasswordContract.View proxyProvideVerifyPasswordView(
            VerifyPasswordModule instance) {
        return instance.provideVerifyPasswordView();
    }
}
