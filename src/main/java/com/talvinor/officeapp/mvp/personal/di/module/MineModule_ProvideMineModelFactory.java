/*
 * Produces MineContract.Model by taking a MineModel from the held provider, passing it to
 * MineModule.provideMineModel and null-checking the result. Each get() repeats these steps, since
 * the factory caches nothing. create and the static proxy expose the wiring through static
 * methods.
 */
package com.talvinor.officeapp.mvp.personal.di.module;

import com.talvinor.officeapp.mvp.personal.contract.MineContract;
import com.talvinor.officeapp.mvp.personal.model.MineModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineModule_ProvideMineModelFactory implements Factory<MineContract.Model> {
    private final MineModule module;

    private final Provider<MineModel> modelProvider;

    public MineModule_ProvideMineModelFactory(MineModule module, Provider<MineModel> modelProvider) {
        // Runs only when assertions are enabled; a null argument is otherwise stored and fails in
        // get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public MineContract.Model get() {
        // A null result from the module method raises NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideMineModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MineContract.Model> create(
            MineModule module, Provider<MineModel> modelProvider) {
        return new MineModule_ProvideMineModelFactory(module, modelProvider);
    }

    /** Proxies {@link MineModule#provideMineModel(MineModel)}. */
    public static MineContract.Model proxyProvideMineModel(MineModule instance, MineModel model) {
        // Calls the module method directly with a supplied model, skipping the provider and the
        // null check.
        return instance.provideMineModel(model);
    }
}
