/*
 * Returns ManualAuditContract.View by reading the view stored in a ManualAuditModule each time
 * get() runs. A null view throws NullPointerException. create builds a factory, and the static
 * proxy reads the view straight from a module.
 */
package com.talvinor.officeapp.mvp.personal.di.module;

import com.talvinor.officeapp.mvp.personal.contract.ManualAuditContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManualAuditModule_ProvideManualAuditViewFactory
        implements Factory<ManualAuditContract.View> {
    private final ManualAuditModule module;

    public ManualAuditModule_ProvideManualAuditViewFactory(ManualAuditModule module) {
        // Checked only with assertions enabled; a null module otherwise fails in get().
        assert module != null;
        this.module = module;
    }

    @Override
    public ManualAuditContract.View get() {
        // Every call returns the module's constructor-supplied view after a fresh null check.
        return Preconditions.checkNotNull(
                module.provideManualAuditView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ManualAuditContract.View> create(ManualAuditModule module) {
        return new ManualAuditModule_ProvideManualAuditViewFactory(module);
    }

    /** Proxies {@link ManualAuditModule#provideManualAuditView()}. */
    public static ManualAuditContract.View proxyProvideManualAuditView(ManualAuditModule instance) {
        return instance.provideManualAuditView();
    }
}
