/*
 * Injectable singleton that holds no state; its constructor does nothing.
 */
package com.talvinor.officeapp.model.db;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 数据库管理
 */

@Singleton
public class DbManager {

    @Inject
    public DbManager() {

    }
}
