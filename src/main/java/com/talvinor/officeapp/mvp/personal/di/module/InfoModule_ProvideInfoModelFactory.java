/*
 * Yields InfoContract.Model by feeding the InfoModel from its provider into
 * InfoModule.provideInfoModel and null-checking the return value. Nothing is cached, so every
 * get() asks the provider again. create returns a new factory, and the static proxy calls the
 * module method with a caller-supplied model.
 */
package com.talvinor.officeapp.mvp.personal.di.module;

import com.talvinor.officeapp.mvp.personal.contract.InfoContract;
import com.talvinor.officeapp.mvp.personal.model.InfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InfoModule_ProvideInfoModelFactory implements Factory<InfoContract.Model> {
    private final InfoModule module;

    private final Provider<InfoModel> modelProvider;

    public InfoModule_ProvideInfoModelFactory(InfoModule module, Provider<InfoModel> modelProvider) {
        // Active only when the JVM enables assertions; a null otherwise leads to a
        // NullPointerException in get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public InfoContract.Model get() {
        // A null from provideInfoModel produces NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.provideInfoModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<InfoContract.Model> create(
            InfoModule module, Provider<InfoModel> modelProvider) {
        return new InfoModule_ProvideInfoModelFactory(module, modelProvider);
    }

    /** Proxies {@link InfoModule#provideInfoModel(InfoModel)}. */
    public static InfoContract.Model proxyProvideInfoModel(InfoModule instance, InfoModel model) {
        // Public access to the package-private method; no null check is applied on this path.
        return instance.provideInfoModel(model);
    }
}
