/*
 * Supplies VerifyPasswordContract.Model: get() obtains a VerifyPasswordModel from modelProvider,
 * passes it to VerifyPasswordModule.provideVerifyPasswordModel and checks the result for null. The
 * static proxy makes that same module call but skips the check.
 */
package com.talvinor.officeapp.mvp.personal.di.module;

import com.talvinor.officeapp.mvp.personal.contract.VerifyPasswordContract;
import com.talvinor.officeapp.mvp.personal.model.VerifyPasswordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerifyPasswordModule_ProvideVerifyPasswordModelFactory implements Factory<VerifyPasswordContract.Model> {
    private final VerifyPasswordModule module;

    private final Provider<VerifyPasswordModel> modelProvider;

    public VerifyPasswordModule_ProvideVerifyPasswordModelFactory(
            VerifyPasswordModule module,
            Provider<VerifyPasswordModel> modelProvider) {
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        // These asserts run only when assertions are enabled; without them null arguments are
        // accepted and cause a NullPointerException the first time get() runs.
        this.modelProvider = modelProvider;
    }

    @Override
    public VerifyPasswordContract.Model get() {
        // The provider is asked again on every get(), so this factory caches nothing itself; a
        // null result from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideVerifyPasswordModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<VerifyPasswordContract.Model> create(
            VerifyPasswordModule module,
            Provider<VerifyPasswordModel> modelProvider) {
        return new VerifyPasswordModule_ProvideVerifyPasswordModelFactory(module, modelProvider);
    }

    /**
     * Proxies
     * {@link VerifyPasswordModule#provideVerifyPasswordModel(VerifyPasswordModel)}.
     */
    public static VerifyPasswordContract.Model proxyProvideVerifyPasswordModel(
            VerifyPasswordModule instance, VerifyPasswordModel model) {
        return instance.provideVerifyPasswordModel(model);
    }
}
