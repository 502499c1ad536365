/*
 * Wires the base object graph from a required AppModule: the Application binding feeds AppManager,
 * which feeds ActivityLifecycle, and both feed the injector that inject applies to a
 * BaseApplication. Each scoped binding is wrapped in DoubleCheck, so one component hands out a
 * single Application, AppManager and ActivityLifecycle, and the lifecycle listener holds the same
 * AppManager the application gets. Building a second component would create another AppManager,
 * which would also replace the static AppManager.getAppManager reference.
 */
package com.talvinor.air.dagger.component;

import android.app.Application;

import com.talvinor.air.base.ActivityLifecycle;
import com.talvinor.air.base.ActivityLifecycle_Factory;
import com.talvinor.air.base.AppManager;
import com.talvinor.air.base.AppManager_Factory;
import com.talvinor.air.base.BaseApplication;
import com.talvinor.air.base.BaseApplication_MembersInjector;
import com.talvinor.air.dagger.module.AppModule;
import com.talvinor.air.dagger.module.AppModule_ProvideApplicationFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBaseComponent implements BaseComponent {
  private Provider<Application> provideApplicationProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<ActivityLifecycle> activityLifecycleProvider;

  private MembersInjector<BaseApplication> baseApplicationMembersInjector;

  private DaggerBaseComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters, because each provider must exist before the provider that consumes it:
    // Application, then AppManager, then ActivityLifecycle.
    this.provideApplicationProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));
    this.appManagerProvider = DoubleCheck.provider(AppManager_Factory.create(provideApplicationProvider));
    this.activityLifecycleProvider =
        DoubleCheck.provider(ActivityLifecycle_Factory.create(appManagerProvider));
    this.baseApplicationMembersInjector =
        BaseApplication_MembersInjector.create(appManagerProvider, activityLifecycleProvider);
  }

  @Override
  public void inject(BaseApplication application) {
    baseApplicationMembersInjector.injectMembers(application);
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public BaseComponent build() {
      // Fails fast instead of creating a graph with no Application source.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerBaseComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
