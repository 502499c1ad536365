/*
 * Adapts NewOrUpdateScheduleModule's model method to Dagger's Factory interface. get() takes a
 * NewOrUpdateScheduleModel from the supplied provider, passes it through the module and rejects a
 * null result. create is how a component obtains the factory, and the static proxy calls the
 * module method directly with a model that is already built.
 */
package com.talvinor.officeapp.mvp.schedule.di.module;

import com.talvinor.officeapp.mvp.schedule.contract.NewOrUpdateScheduleContract;
import com.talvinor.officeapp.mvp.schedule.model.NewOrUpdateScheduleModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class NewOrUpdateScheduleModule_ProvideNewOrUpdateScheduleModelFactory
    implements Factory<NewOrUpdateScheduleContract.Model> {
  private final NewOrUpdateScheduleModule module;

  private final Provider<NewOrUpdateScheduleModel> modelProvider;

  public NewOrUpdateScheduleModule_ProvideNewOrUpdateScheduleModelFactory(
      NewOrUpdateScheduleModule module, Provider<NewOrUpdateScheduleModel> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  /**
   * Nothing is cached here. Each get() asks modelProvider again, so a single shared instance
   * depends on the caller wrapping this factory, for example in DoubleCheck.
   */
  @Override
  public NewOrUpdateScheduleContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideNewOrUpdateScheduleModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewOrUpdateScheduleContract.Model> create(
      NewOrUpdateScheduleModule module, Provider<NewOrUpdateScheduleModel> modelProvider) {
    return new NewOrUpdateScheduleModule_ProvideNewOrUpdateScheduleModelFactory(
        module, modelProvider);
  }

  /** Proxies {@link NewOrUpdateScheduleModule#provideNewOrUpdateScheduleModel(NewOrUpdateScheduleModel)}. */
  public static NewOrUpdateScheduleContract.Model proxyProvideNewOrUpdateScheduleModel(
      NewOrUpdateScheduleModule instance, NewOrUpdateScheduleModel model) {
    return instance.provideNewOrUpdateScheduleModel(model);
  }
}
