/*
 * An empty Dagger module: it adds no bindings to a component.
 */
package com.talvinor.officeapp.di.module;

import dagger.Module;

@Module
public class DBModule {
}
