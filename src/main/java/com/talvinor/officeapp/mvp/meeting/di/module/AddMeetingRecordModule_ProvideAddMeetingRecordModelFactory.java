/*
 * Turns AddMeetingRecordModule's model method into a Factory. Each get() obtains an
 * AddMeetingRecordModel from the provider, hands it to the module, and throws NullPointerException
 * if the module returns null. create() is the static entry used when building a component. The
 * proxy method invokes the module directly and skips the null check.
 */
package com.talvinor.officeapp.mvp.meeting.di.module;

import com.talvinor.officeapp.mvp.meeting.contract.AddMeetingRecordContract;
import com.talvinor.officeapp.mvp.meeting.model.AddMeetingRecordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class AddMeetingRecordModule_ProvideAddMeetingRecordModelFactory
        implements Factory<AddMeetingRecordContract.Model> {
    private final AddMeetingRecordModule module;

    private final Provider<AddMeetingRecordModel> modelProvider;

    public AddMeetingRecordModule_ProvideAddMeetingRecordModelFactory(
            AddMeetingRecordModule module, Provider<AddMeetingRecordModel> modelProvider) {
        // The asserts only take effect with -ea. Otherwise, null arguments are kept and only fail
        // when get() dereferences them.
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public AddMeetingRecordContract.Model get() {
        // The provider is queried on every call. Whether callers share one model instance depends
        // on how this factory or its provider is wrapped, not on this code.
        return Preconditions.checkNotNull(
                module.provideAddMeetingRecordModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AddMeetingRecordContract.Model> create(
            AddMeetingRecordModule module, Provider<AddMeetingRecordModel> modelProvider) {
        return new AddMeetingRecordModule_ProvideAddMeetingRecordModelFactory(module, modelProvider);
    }

    /**
     * Proxy provide add meeting record model contract . model.
     *
     * @param instance the instance
     * @param model    the model
     * @return the add meeting record contract . model
     */
    public static AddMeetingRecordContract.Model proxyProvideAddMeetingRecordModel(
            AddMeetingRecordModule instance, AddMeetingRecordModel model) {
        return instance.provideAddMeetingRecordModel(model);
    }
}
