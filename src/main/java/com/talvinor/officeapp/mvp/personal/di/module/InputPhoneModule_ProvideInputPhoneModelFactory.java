/*
 * Provides InputPhoneContract.Model. Each get() obtains an InputPhoneModel from the held provider,
 * passes it to InputPhoneModule.provideInputPhoneModel and rejects a null return. The factory
 * keeps no result, so repeated calls go back to the provider. create and the static proxy provide
 * the same result from static code.
 */
package com.talvinor.officeapp.mvp.personal.di.module;

import com.talvinor.officeapp.mvp.personal.contract.InputPhoneContract;
import com.talvinor.officeapp.mvp.personal.model.InputPhoneModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InputPhoneModule_ProvideInputPhoneModelFactory implements Factory<InputPhoneContract.Model> {
    private final InputPhoneModule module;
    
    private final Provider<InputPhoneModel> modelProvider;

    public InputPhoneModule_ProvideInputPhoneModelFactory(
            InputPhoneModule module, Provider<InputPhoneModel> modelProvider) {
        // Only evaluated with assertions enabled; otherwise nulls are stored and cause a
        // NullPointerException in get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public InputPhoneContract.Model get() {
        // The provider is called before the module method; the null check guards only the module's
        // result.
        return Preconditions.checkNotNull(
                module.provideInputPhoneModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<InputPhoneContract.Model> create(InputPhoneModule module, Provider<InputPhoneModel> modelProvider) {
        return new InputPhoneModule_ProvideInputPhoneModelFactory(module, modelProvider);
    }

    /** Proxies {@link InputPhoneModule#provideInputPhoneModel(InputPhoneModel)}. */
    public static InputPhoneContract.Model proxyProvideInputPhoneModel(InputPhoneModule instance, InputPhoneModel model) {
        // Public static entry to the package-private method; no null check on this route.
        return instance.provideInputPhoneModel(model);
    }
}
