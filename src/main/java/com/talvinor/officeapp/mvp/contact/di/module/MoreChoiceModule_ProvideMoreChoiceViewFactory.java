/*
 * Wraps MoreChoiceModule's view method in a Provider so a component can request the View the
 * module was built with.
 */
package com.talvinor.officeapp.mvp.contact.di.module;

import com.talvinor.officeapp.mvp.contact.contract.MoreChoiceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoreChoiceModule_ProvideMoreChoiceViewFactory
    implements Factory<MoreChoiceContract.View> {
  private final MoreChoiceModule module;

  public MoreChoiceModule_ProvideMoreChoiceViewFactory(MoreChoiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MoreChoiceContract.View get() {
    // Returns the same stored View on every call; a module built with a null view makes this throw
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.provideMoreChoiceView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MoreChoiceContract.View> create(MoreChoiceModule module) {
    return new MoreChoiceModule_ProvideMoreChoiceViewFactory(module);
  }

  /**
   * Proxies {@link MoreChoiceModule#provideMoreChoiceView()}.
   *
   */
  public static MoreChoiceContract.View proxyProvideMoreChoiceView(MoreChoiceModule instance) {
    return instance.provideMoreChoiceView();
  }
}
