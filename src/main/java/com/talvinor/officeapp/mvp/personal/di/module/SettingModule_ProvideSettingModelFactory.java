/*
 * Supplies SettingContract.Model: get() pulls a SettingModel from modelProvider, passes it to
 * SettingModule.provideSettingModel and throws NullPointerException if that returns null. The
 * static proxy performs the same module call with no null check.
 */
package com.talvinor.officeapp.mvp.personal.di.module;

import com.talvinor.officeapp.mvp.personal.contract.SettingContract;
import com.talvinor.officeapp.mvp.personal.model.SettingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingModule_ProvideSettingModelFactory implements Factory<SettingContract.Model> {
    private final SettingModule module;

    private final Provider<SettingModel> modelProvider;

    public SettingModule_ProvideSettingModelFactory(
            SettingModule module, Provider<SettingModel> modelProvider) {
        assert module != null;
        this.module = module;
        // The asserts run only with assertions enabled; otherwise a null module or provider is
        // kept and fails on the first get().
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public SettingContract.Model get() {
        // modelProvider.get() is called on each get(), so whether the model is shared is decided
        // by that provider.
        return Preconditions.checkNotNull(
                module.provideSettingModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SettingContract.Model> create(
            SettingModule module, Provider<SettingModel> modelProvider) {
        return new SettingModule_ProvideSettingModelFactory(module, modelProvider);
    }

    /**
     * Proxies {@link SettingModule#provideSettingModel(SettingModel)}.
     */
    public static SettingContract.Model proxyProvideSettingModel(
            SettingModule instance, SettingModel model) {
        return instance.provideSettingModel(model);
    }
}
