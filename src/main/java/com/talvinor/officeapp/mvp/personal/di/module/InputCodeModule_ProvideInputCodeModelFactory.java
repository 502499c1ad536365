/*
 * Delivers InputCodeContract.Model for injection. get() requests an InputCodeModel from the
 * provider, routes it through InputCodeModule.provideInputCodeModel and null-checks the result. No
 * state changes between calls, so each get() repeats the provider call. create and the static
 * proxy expose this wiring to static callers.
 */
package com.talvinor.officeapp.mvp.personal.di.module;

import com.talvinor.officeapp.mvp.personal.contract.InputCodeContract;
import com.talvinor.officeapp.mvp.personal.model.InputCodeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InputCodeModule_ProvideInputCodeModelFactory implements Factory<InputCodeContract.Model> {
    private final InputCodeModule module;

    private final Provider<InputCodeModel> modelProvider;

    public InputCodeModule_ProvideInputCodeModelFactory(
            InputCodeModule module, Provider<InputCodeModel> modelProvider) {
        // These checks disappear when assertions are disabled, leaving any null to fail later in
        // get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public InputCodeContract.Model get() {
        // The provider is consulted first; the null check covers only the module method's return
        // value.
        return Preconditions.checkNotNull(
                module.provideInputCodeModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<InputCodeContract.Model> create(
            InputCodeModule module, Provider<InputCodeModel> modelProvider) {
        return new InputCodeModule_ProvideInputCodeModelFactory(module, modelProvider);
    }

    /** Proxies {@link InputCodeModule#provideInputCodeModel(InputCodeModel)}. */
    public static InputCodeContract.Model proxyProvideInputCodeModel(
            InputCodeModule instance, InputCodeModel model) {
        // Calls the package-private method directly with a given model, without the provider or
        // the null check.
        return instance.provideInputCodeModel(model);
    }
}
