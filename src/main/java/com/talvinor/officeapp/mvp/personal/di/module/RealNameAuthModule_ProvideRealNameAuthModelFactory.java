/*
 * Supplies RealNameAuthContract.Model: get() takes a RealNameAuthModel from modelProvider, hands
 * it to RealNameAuthModule.provideRealNameAuthModel and returns the result. A null result throws
 * NullPointerException, and the static proxy performs the same module call without that check.
 */
package com.talvinor.officeapp.mvp.personal.di.module;

import com.talvinor.officeapp.mvp.personal.contract.RealNameAuthContract;
import com.talvinor.officeapp.mvp.personal.model.RealNameAuthModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RealNameAuthModule_ProvideRealNameAuthModelFactory implements Factory<RealNameAuthContract.Model> {
    private final RealNameAuthModule module;

    private final Provider<RealNameAuthModel> modelProvider;

    public RealNameAuthModule_ProvideRealNameAuthModelFactory(
            RealNameAuthModule module,
            Provider<RealNameAuthModel> modelProvider) {
        assert module != null;
        this.module = module;
        // These asserts only fire with assertions enabled; without them a null module or provider
        // is kept and fails with NullPointerException when get() runs.
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public RealNameAuthContract.Model get() {
        // The provider is asked anew on every get(), so any reuse of the model depends on that
        // provider, not on this factory.
        return Preconditions.checkNotNull(
                module.provideRealNameAuthModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RealNameAuthContract.Model> create(
            RealNameAuthModule module,
            Provider<RealNameAuthModel> modelProvider) {
        return new RealNameAuthModule_ProvideRealNameAuthModelFactory(module, modelProvider);
    }

    /**
     * Proxies
     * {@link RealNameAuthModule#provideRealNameAuthModel(RealNameAuthModel)}.
     */
    public static RealNameAuthContract.Model proxyProvideRealNameAuthModel(
            RealNameAuthModule instance, RealNameAuthModel model) {
        return instance.provideRealNameAuthModel(model);
    }
}
