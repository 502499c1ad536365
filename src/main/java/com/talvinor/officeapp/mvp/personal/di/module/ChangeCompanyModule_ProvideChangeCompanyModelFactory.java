/*
 * Produces ChangeCompanyContract.Model for injection. get() asks the model provider for a
 * ChangeCompanyModel, hands it to ChangeCompanyModule.provideChangeCompanyModel and returns the
 * result after a null check. The factory stores nothing between calls, so each get() repeats both
 * steps. create and the static proxy offer the same wiring from static call sites.
 */
package com.talvinor.officeapp.mvp.personal.di.module;

import com.talvinor.officeapp.mvp.personal.contract.ChangeCompanyContract;
import com.talvinor.officeapp.mvp.personal.model.ChangeCompanyModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangeCompanyModule_ProvideChangeCompanyModelFactory implements Factory<ChangeCompanyContract.Model> {
    private final ChangeCompanyModule module;

    private final Provider<ChangeCompanyModel> modelProvider;

    public ChangeCompanyModule_ProvideChangeCompanyModelFactory(
            ChangeCompanyModule module, Provider<ChangeCompanyModel> modelProvider) {
        // These asserts run only under enabled assertions; without them a null module or provider
        // is kept and surfaces as a NullPointerException on the first get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public ChangeCompanyContract.Model get() {
        // Order matters: the provider is called before the module method, and the null check
        // applies to what the module returns.
        return Preconditions.checkNotNull(
                module.provideChangeCompanyModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ChangeCompanyContract.Model> create(
            ChangeCompanyModule module, Provider<ChangeCompanyModel> modelProvider) {
        return new ChangeCompanyModule_ProvideChangeCompanyModelFactory(module, modelProvider);
    }

    /** Proxies {@link ChangeCompanyModule#provideChangeCompanyModel(ChangeCompanyModel)}. */
    public static ChangeCompanyContract.Model proxyProvideChangeCompanyModel(
            ChangeCompanyModule instance, ChangeCompanyModel model) {
        // Lets code outside this package invoke the package-private module method with an explicit
        // model, skipping the provider.
        return instance.provideChangeCompanyModel(model);
    }
}
