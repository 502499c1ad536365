/*
 * Supplies AccountSafeContract.View by returning, on each get(), the view held by the given
 * AccountSafeModule. A null view makes get() throw NullPointerException. create wraps a module in
 * a new factory, and the static proxy calls the module method directly.
 */
package com.talvinor.officeapp.mvp.personal.di.module;

import com.talvinor.officeapp.mvp.personal.contract.AccountSafeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountSafeModule_ProvideAccountSafeViewFactory implements Factory<AccountSafeContract.View> {
    private final AccountSafeModule module;

    public AccountSafeModule_ProvideAccountSafeViewFactory(AccountSafeModule module) {
        // Checked only when assertions are enabled; a null module otherwise breaks get().
        assert module != null;
        this.module = module;
    }

    @Override
    public AccountSafeContract.View get() {
        // Takes no provider input; the result is always the view the module was built with.
        return Preconditions.checkNotNull(module.provideAccountSafeView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AccountSafeContract.View> create(AccountSafeModule module) {
        return new AccountSafeModule_ProvideAccountSafeViewFactory(module);
    }

    /** Proxies {@link AccountSafeModule#provideAccountSafeView()}. */
    public static AccountSafeContract.View proxyProvideAccountSafeView(AccountSafeModule instance) {
        return instance.provideAccountSafeView();
    }
}
