/*
 * Supplies SettingContract.View through SettingModule.provideSettingView each time get() runs. A
 * null result throws NullPointerException carrying the message below, while the static proxy
 * returns the module's value unchecked.
 */
package com.talvinor.officeapp.mvp.personal.di.module;

import com.talvinor.officeapp.mvp.personal.contract.SettingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingModule_ProvideSettingViewFactory implements Factory<SettingContract.View> {
    private final SettingModule module;

    public SettingModule_ProvideSettingViewFactory(SettingModule module) {
        // Checked only when assertions are enabled; a null module otherwise fails on the first
        // get().
        assert module != null;
        this.module = module;
    }

    @Override
    public SettingContract.View get() {
        return Preconditions.checkNotNull(
                module.provideSettingView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Every call builds a new factory bound to the given module.
     */
    public static Factory<SettingContract.View> create(SettingModule module) {
        return new SettingModule_ProvideSettingViewFactory(module);
    }

    /**
     * Proxies {@link SettingModule#provideSettingView()}.
     */
    public static SettingContract.View proxyProvideSettingView(SettingModule instance) {
        return instance.provideSettingView();
    }
}
