/*
 * One shared factory with no state; each get builds a new DbManager, and create always returns
 * that same factory.
 */
package com.talvinor.officeapp.model.db;

import dagger.internal.Factory;

public final class DbManager_Factory implements Factory<DbManager> {
  private static final DbManager_Factory INSTANCE = new DbManager_Factory();

  @Override
  public DbManager get() {
    return new DbManager();
  }

  public static Factory<DbManager> create() {
    return INSTANCE;
  }
}
