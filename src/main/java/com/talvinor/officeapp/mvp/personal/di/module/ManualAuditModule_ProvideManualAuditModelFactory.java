/*
 * Creates ManualAuditContract.Model values for injection. get() asks the provider for a
 * ManualAuditModel, passes it through ManualAuditModule.provideManualAuditModel and null-checks
 * the outcome. Because nothing is stored, each call hits the provider again. create wraps a module
 * and provider, and the static proxy calls the module method directly.
 */
package com.talvinor.officeapp.mvp.personal.di.module;

import com.talvinor.officeapp.mvp.personal.contract.ManualAuditContract;
import com.talvinor.officeapp.mvp.personal.model.ManualAuditModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManualAuditModule_ProvideManualAuditModelFactory
        implements Factory<ManualAuditContract.Model> {
    private final ManualAuditModule module;

    private final Provider<ManualAuditModel> modelProvider;

    public ManualAuditModule_ProvideManualAuditModelFactory(
            ManualAuditModule module, Provider<ManualAuditModel> modelProvider) {
        // Evaluated only under enabled assertions; with them off a null argument is kept and fails
        // inside get() as a NullPointerException.
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public ManualAuditContract.Model get() {
        // A null return from the module method triggers NullPointerException with this message;
        // the provider's own result is not checked separately.
        return Preconditions.checkNotNull(
                module.provideManualAuditModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ManualAuditContract.Model> create(
            ManualAuditModule module, Provider<ManualAuditModel> modelProvider) {
        return new ManualAuditModule_ProvideManualAuditModelFactory(module, modelProvider);
    }

    /** Proxies {@link ManualAuditModule#provideManualAuditModel(ManualAuditModel)}. */
    public static ManualAuditContract.Model proxyProvideManualAuditModel(
            ManualAuditModule instance, ManualAuditModel model) {
        // Gives callers outside the package access to the package-private method, without the null
        // check.
        return instance.provideManualAuditModel(model);
    }
}
