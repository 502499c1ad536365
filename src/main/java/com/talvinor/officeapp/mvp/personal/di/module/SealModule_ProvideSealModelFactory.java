/*
 * Supplies SealContract.Model: get() asks modelProvider for a SealModel, passes it to
 * SealModule.provideSealModel and throws NullPointerException if the result is null. The static
 * proxy performs the module call without that check.
 */
package com.talvinor.officeapp.mvp.personal.di.module;

import com.talvinor.officeapp.mvp.personal.contract.SealContract;
import com.talvinor.officeapp.mvp.personal.model.SealModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SealModule_ProvideSealModelFactory implements Factory<SealContract.Model> {
    private final SealModule module;

    private final Provider<SealModel> modelProvider;

    public SealModule_ProvideSealModelFactory(SealModule module, Provider<SealModel> modelProvider) {
        assert module != null;
        this.module = module;
        // Active only with assertions enabled; otherwise a null module or provider is stored and
        // fails on the first get().
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public SealContract.Model get() {
        // A new modelProvider.get() call is made on every get(), so sharing of the model is up to
        // that provider.
        return Preconditions.checkNotNull(
                module.provideSealModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SealContract.Model> create(
            SealModule module, Provider<SealModel> modelProvider) {
        return new SealModule_ProvideSealModelFactory(module, modelProvider);
    }

    /**
     * Proxies {@link SealModule#provideSealModel(SealModel)}.
     */
    public static SealContract.Model proxyProvideSealModel(SealModule instance, SealModel model) {
        return instance.provideSealModel(model);
    }
}
