/*
 * Turns MyMeetingModule.provideMyMeetingModel into a Factory for MyMeetingContract.Model. Each get
 * obtains a MyMeetingModel from the provider, routes it through the module, and throws on a null
 * result. The create method builds the factory, while the proxy calls the module with a supplied
 * model and skips the null check.
 */
package com.talvinor.officeapp.mvp.meeting.di.module;

import com.talvinor.officeapp.mvp.meeting.contract.MyMeetingContract;
import com.talvinor.officeapp.mvp.meeting.model.MyMeetingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyMeetingModule_ProvideMyMeetingModelFactory
    implements Factory<MyMeetingContract.Model> {
  private final MyMeetingModule module;

  /**
   * Read on every get call, not cached by this factory.
   */
  private final Provider<MyMeetingModel> modelProvider;

  public MyMeetingModule_ProvideMyMeetingModelFactory(
      MyMeetingModule module, Provider<MyMeetingModel> modelProvider) {
    // Neither assert runs unless assertions are enabled.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyMeetingContract.Model get() {
    // Provider first, then module; a null at the end raises NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideMyMeetingModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyMeetingContract.Model> create(
      MyMeetingModule module, Provider<MyMeetingModel> modelProvider) {
    return new MyMeetingModule_ProvideMyMeetingModelFactory(module, modelProvider);
  }

  /** Proxies {@link MyMeetingModule#provideMyMeetingModel(MyMeetingModel)}. */
  public static MyMeetingContract.Model proxyProvideMyMeetingModel(
      MyMeetingModule instance, MyMeetingModel model) {
    return instance.provideMyMeetingModel(model);
  }
}
