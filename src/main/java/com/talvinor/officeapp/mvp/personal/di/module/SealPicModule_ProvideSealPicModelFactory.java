/*
 * Supplies SealPicContract.Model: get() takes a SealPicModel from modelProvider, runs it through
 * SealPicModule.provideSealPicModel and rejects a null result with NullPointerException. The
 * static proxy makes the same module call without the null check.
 */
package com.talvinor.officeapp.mvp.personal.di.module;

import com.talvinor.officeapp.mvp.personal.contract.SealPicContract;
import com.talvinor.officeapp.mvp.personal.model.SealPicModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SealPicModule_ProvideSealPicModelFactory implements Factory<SealPicContract.Model> {
    private final SealPicModule module;

    private final Provider<SealPicModel> modelProvider;

    public SealPicModule_ProvideSealPicModelFactory(
            SealPicModule module,
            Provider<SealPicModel> modelProvider) {
        assert module != null;
        this.module = module;
        // Both asserts only fire with assertions enabled; otherwise null arguments are stored and
        // fail on the first get().
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public SealPicContract.Model get() {
        // modelProvider is queried on each get(), so any reuse of the model comes from that
        // provider, not from this factory.
        return Preconditions.checkNotNull(
                module.provideSealPicModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SealPicContract.Model> create(
            SealPicModule module,
            Provider<SealPicModel> modelProvider) {
        return new SealPicModule_ProvideSealPicModelFactory(module, modelProvider);
    }

    /**
     * Proxies {@link SealPicModule#provideSealPicModel(SealPicModel)}.
     */
    public static SealPicContract.Model proxyProvideSealPicModel(
            SealPicModule instance, SealPicModel model) {
        return instance.provideSealPicModel(model);
    }
}
