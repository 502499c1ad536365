/*
 * Adapts AppointableMeetingModule's model method to Dagger's Factory interface. get() pulls an
 * AppointableMeetingModel from the provider, passes it through the module, and rejects a null
 * result with NullPointerException. create() is the static constructor used while wiring a
 * component. The proxy calls the module directly and does not check for null.
 */
package com.talvinor.officeapp.mvp.meeting.di.module;

import com.talvinor.officeapp.mvp.meeting.contract.AppointableMeetingContract;
import com.talvinor.officeapp.mvp.meeting.model.AppointableMeetingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class AppointableMeetingModule_ProvideAppointableMeetingModelFactory
        implements Factory<AppointableMeetingContract.Model> {
    private final AppointableMeetingModule module;

    private final Provider<AppointableMeetingModel> modelProvider;

    public AppointableMeetingModule_ProvideAppointableMeetingModelFactory(
            AppointableMeetingModule module, Provider<AppointableMeetingModel> modelProvider) {
        // The asserts are active only with -ea. If assertions are disabled, a null module or
        // provider is kept and fails at the first get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public AppointableMeetingContract.Model get() {
        // Each get() queries modelProvider again and caches nothing here. Any single shared model
        // comes from wrapping this factory or its provider.
        return Preconditions.checkNotNull(
                module.provideAppointableMeetingModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AppointableMeetingContract.Model> create(
            AppointableMeetingModule module, Provider<AppointableMeetingModel> modelProvider) {
        return new AppointableMeetingModule_ProvideAppointableMeetingModelFactory(module, modelProvider);
    }

    /**
     * Proxy provide appointable meeting model contract . model.
     *
     * @param instance the instance
     * @param model    the model
     * @return the appointable meeting contract . model
     */
    public static AppointableMeetingContract.Model proxyProvideAppointableMeetingModel(
            AppointableMeetingModule instance, AppointableMeetingModel model) {
        return instance.provideAppointableMeetingModel(model);
    }
}
