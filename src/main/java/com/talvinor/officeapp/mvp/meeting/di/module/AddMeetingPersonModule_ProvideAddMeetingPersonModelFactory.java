/*
 * Adapts AddMeetingPersonModule's model method to Dagger's Factory interface. get() first pulls an
 * AddMeetingPersonModel from the provider, passes it to the module, and rejects a null result.
 * create() is the static constructor used when wiring a component. The proxy method calls the
 * module directly and skips the null check.
 */
package com.talvinor.officeapp.mvp.meeting.di.module;

import com.talvinor.officeapp.mvp.meeting.contract.AddMeetingPersonContract;
import com.talvinor.officeapp.mvp.meeting.model.AddMeetingPersonModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class AddMeetingPersonModule_ProvideAddMeetingPersonModelFactory
        implements Factory<AddMeetingPersonContract.Model> {
    private final AddMeetingPersonModule module;

    private final Provider<AddMeetingPersonModel> modelProvider;

    public AddMeetingPersonModule_ProvideAddMeetingPersonModelFactory(
            AddMeetingPersonModule module, Provider<AddMeetingPersonModel> modelProvider) {
        // These asserts run only with -ea. Without that flag, a null module or provider is stored
        // as given and later fails inside get() with a NullPointerException.
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public AddMeetingPersonContract.Model get() {
        // Each call asks modelProvider again, and this factory caches nothing. A single shared
        // instance depends on the provider passed in or on a DoubleCheck wrapper around this
        // factory.
        return Preconditions.checkNotNull(
                module.provideAddMeetingPersonModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AddMeetingPersonContract.Model> create(
            AddMeetingPersonModule module, Provider<AddMeetingPersonModel> modelProvider) {
        return new AddMeetingPersonModule_ProvideAddMeetingPersonModelFactory(module, modelProvider);
    }

    /**
     * Proxy provide add meeting person model contract . model.
     *
     * @param instance the instance
     * @param model    the model
     * @return the add meeting person contract . model
     */
    public static AddMeetingPersonContract.Model proxyProvideAddMeetingPersonModel(
            AddMeetingPersonModule instance, AddMeetingPersonModel model) {
        return instance.provideAddMeetingPersonModel(model);
    }
}
