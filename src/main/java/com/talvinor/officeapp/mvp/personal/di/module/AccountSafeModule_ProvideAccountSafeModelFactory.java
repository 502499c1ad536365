/*
 * Supplies AccountSafeContract.Model on demand. Each get() pulls an AccountSafeModel from the held
 * provider, passes it through AccountSafeModule.provideAccountSafeModel and rejects a null result.
 * The factory keeps no instance of its own, so whether callers share one model depends on the
 * provider or on whatever wraps this factory.
 */
package com.talvinor.officeapp.mvp.personal.di.module;

import com.talvinor.officeapp.mvp.personal.contract.AccountSafeContract;
import com.talvinor.officeapp.mvp.personal.model.AccountSafeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountSafeModule_ProvideAccountSafeModelFactory implements Factory<AccountSafeContract.Model> {
    private final AccountSafeModule module;

    private final Provider<AccountSafeModel> modelProvider;

    public AccountSafeModule_ProvideAccountSafeModelFactory(AccountSafeModule module, Provider<AccountSafeModel> modelProvider) {
        // Java assert statements run only when assertions are enabled; otherwise a null argument
        // is stored and fails later in get() with a NullPointerException.
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public AccountSafeContract.Model get() {
        // The provider is asked first, then the module method, and a null from that method throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideAccountSafeModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AccountSafeContract.Model> create(AccountSafeModule module, Provider<AccountSafeModel> modelProvider) {
        return new AccountSafeModule_ProvideAccountSafeModelFactory(module, modelProvider);
    }

    /** Proxies {@link AccountSafeModule#provideAccountSafeModel(AccountSafeModel)}. */
    public static AccountSafeContract.Model proxyProvideAccountSafeModel(AccountSafeModule instance, AccountSafeModel model) {
        // Public static route to the package-private module method, for callers that hold a module
        // and a model but no factory.
        return instance.provideAccountSafeModel(model);
    }
}
