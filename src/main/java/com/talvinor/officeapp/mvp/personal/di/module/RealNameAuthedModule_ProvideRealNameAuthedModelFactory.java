/*
 * Supplies RealNameAuthedContract.Model: get() obtains a RealNameAuthedModel from modelProvider,
 * passes it to RealNameAuthedModule.provideRealNameAuthedModel and checks the result for null. The
 * static proxy makes the same module call but returns its result unchecked.
 */
package com.talvinor.officeapp.mvp.personal.di.module;

import com.talvinor.officeapp.mvp.personal.contract.RealNameAuthedContract;
import com.talvinor.officeapp.mvp.personal.model.RealNameAuthedModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RealNameAuthedModule_ProvideRealNameAuthedModelFactory implements Factory<RealNameAuthedContract.Model> {
    private final RealNameAuthedModule module;

    private final Provider<RealNameAuthedModel> modelProvider;

    public RealNameAuthedModule_ProvideRealNameAuthedModelFactory(
            RealNameAuthedModule module,
            Provider<RealNameAuthedModel> modelProvider) {
        assert module != null;
        this.module = module;
        // The asserts run only when assertions are enabled; otherwise null arguments are accepted
        // here and cause a NullPointerException on the first get().
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public RealNameAuthedContract.Model get() {
        // modelProvider.get() runs on each call, so this factory itself caches nothing; a null
        // return from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideRealNameAuthedModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RealNameAuthedContract.Model> create(
            RealNameAuthedModule module,
            Provider<RealNameAuthedModel> modelProvider) {
        return new RealNameAuthedModule_ProvideRealNameAuthedModelFactory(module, modelProvider);
    }

    /**
     * Proxies
     * {@link RealNameAuthedModule#provideRealNameAuthedModel(RealNameAuthedModel)}.
     */
    public static RealNameAuthedContract.Model proxyProvideRealNameAuthedModel(
            RealNameAuthedModule instance, RealNameAuthedModel model) {
        return instance.provideRealNameAuthedModel(model);
    }
}
