/*
 * Singleton-scoped component built from AppModule whose one entry point injects the fields of a
 * BaseApplication.
 */
package com.talvinor.air.dagger.component;

import com.talvinor.air.base.BaseApplication;
import com.talvinor.air.dagger.module.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = AppModule.class)
public interface BaseComponent {
  void inject(BaseApplication application);
}
