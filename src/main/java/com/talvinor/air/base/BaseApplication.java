/*
 * Builds the base dependency component in onCreate, using an AppModule around this application,
 * and receives the shared AppManager and ActivityLifecycle from it. It then creates the ApiModule
 * and ImageModule that subclasses read through the getters. Registering the lifecycle callbacks
 * last means activity tracking starts only after injection has filled mActivityLifecycle.
 * onTerminate reverses this and empties AppManager.
 */
package com.talvinor.air.base;

import android.app.Application;

import com.talvinor.air.dagger.component.DaggerBaseComponent;
import com.talvinor.air.dagger.module.ApiModule;
import com.talvinor.air.dagger.module.AppModule;
import com.talvinor.air.dagger.module.ImageModule;

import javax.inject.Inject;

/**
 * Application的基类：注入AppManager并注册Activity生命周期监听，提供各框架Module
 */
public abstract class BaseApplication extends Application {
    @Inject
    protected AppManager mAppManager;
    @Inject
    protected ActivityLifecycle mActivityLifecycle;

    private AppModule mAppModule;
    private ApiModule mApiModule;
    private ImageModule mImageModule;

    @Override
    public void onCreate() {
        super.onCreate();
        this.mAppModule = new AppModule(this);
        // Must come before the ApiModule is constructed, which needs the injected mAppManager.
        DaggerBaseComponent.builder().appModule(mAppModule).build().inject(this);
        this.mApiModule = new ApiModule(mAppManager);
        this.mImageModule = new ImageModule();
        registerActivityLifecycleCallbacks(mActivityLifecycle);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        unregisterActivityLifecycleCallbacks(mActivityLifecycle);
        mAppManager.release();
        mAppManager = null;
        mActivityLifecycle = null;
    }

    public AppModule getAppModule() {
        return mAppModule;
    }

    public ApiModule getApiModule() {
        return mApiModule;
    }

    public ImageModule getImageModule() {
        return mImageModule;
    }

    public AppManager getAppManager() {
        return mAppManager;
    }
}
