/*
 * Returns ChangeCompanyContract.View from a ChangeCompanyModule. Every get() reads the module's
 * stored view and throws NullPointerException if it is null. create builds a factory around a
 * module, and the static proxy reads the view without one.
 */
package com.talvinor.officeapp.mvp.personal.di.module;

import com.talvinor.officeapp.mvp.personal.contract.ChangeCompanyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeCompanyModule_ProvideChangeCompanyViewFactory implements Factory<ChangeCompanyContract.View> {
    private final ChangeCompanyModule module;

    public ChangeCompanyModule_ProvideChangeCompanyViewFactory(ChangeCompanyModule module) {
        // Enforced only when assertions are on; otherwise a null module fails inside get().
        assert module != null;
        this.module = module;
    }

    @Override
    public ChangeCompanyContract.View get() {
        // No caching here; each call rereads the module, which always returns the same
        // constructor-supplied view.
        return Preconditions.checkNotNull(
                module.provideChangeCompanyView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ChangeCompanyContract.View> create(ChangeCompanyModule module) {
        return new ChangeCompanyModule_ProvideChangeCompanyViewFactory(module);
    }

    /** Proxies {@link ChangeCompanyModule#provideChangeCompanyView()}. */
    public static ChangeCompanyContract.View proxyProvideChangeCompanyView(ChangeCompanyModule instance) {
        // Bypasses the null check that get() applies.
        return instance.provideChangeCompanyView();
    }
}
