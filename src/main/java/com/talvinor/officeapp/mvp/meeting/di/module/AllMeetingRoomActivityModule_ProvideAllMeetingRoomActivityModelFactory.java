/*
 * Wraps AllMeetingRoomActivityModule's model method in Dagger's Factory interface. get() takes a
 * fresh AllMeetingRoomActivityModel from the provider, passes it through the module, and throws
 * NullPointerException if the result is null. create() is the static constructor used during
 * component wiring. The proxy method calls the module without any null check.
 */
package com.talvinor.officeapp.mvp.meeting.di.module;

import com.talvinor.officeapp.mvp.meeting.contract.AllMeetingRoomActivityContract;
import com.talvinor.officeapp.mvp.meeting.model.AllMeetingRoomActivityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class AllMeetingRoomActivityModule_ProvideAllMeetingRoomActivityModelFactory
        implements Factory<AllMeetingRoomActivityContract.Model> {
    private final AllMeetingRoomActivityModule module;

    private final Provider<AllMeetingRoomActivityModel> modelProvider;

    public AllMeetingRoomActivityModule_ProvideAllMeetingRoomActivityModelFactory(
            AllMeetingRoomActivityModule module, Provider<AllMeetingRoomActivityModel> modelProvider) {
        // These asserts take effect only when assertions are enabled with -ea. In a normal run,
        // null arguments are stored and fail later in get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public AllMeetingRoomActivityContract.Model get() {
        // The model provider is consulted on every call, and nothing is cached here. A component
        // that needs one model per scope must wrap this factory, for example with DoubleCheck.
        return Preconditions.checkNotNull(
                module.provideAllMeetingRoomActivityModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AllMeetingRoomActivityContract.Model> create(
            AllMeetingRoomActivityModule module, Provider<AllMeetingRoomActivityModel> modelProvider) {
        return new AllMeetingRoomActivityModule_ProvideAllMeetingRoomActivityModelFactory(
                module, modelProvider);
    }

    /**
     * Proxy provide all meeting room activity contract . model.
     *
     * @param instance the instance
     * @param model    the model
     * @return the all meeting room activity contract . model
     */
    public static AllMeetingRoomActivityContract.Model proxyProvideAllMeetingRoomActivityModel(
            AllMeetingRoomActivityModule instance, AllMeetingRoomActivityModel model) {
        return instance.provideAllMeetingRoomActivityModel(model);
    }
}
