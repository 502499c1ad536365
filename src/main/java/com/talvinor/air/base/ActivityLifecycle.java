/*
 * Feeds the Android activity lifecycle events into the shared AppManager, so its list of open
 * activities and its foreground record follow each creation, resume, pause and destruction without
 * every activity having to report itself.
 */
package com.talvinor.air.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 监听所有Activity的生命周期，交给AppManager记录
 */
@Singleton
public class ActivityLifecycle implements Application.ActivityLifecycleCallbacks {
    /**
     * In DaggerBaseComponent this comes from the same cached provider that fills
     * BaseApplication.mAppManager, so both hold one AppManager.
     */
    private AppManager mAppManager;

    @Inject
    public ActivityLifecycle(AppManager appManager) {
        this.mAppManager = appManager;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mAppManager.addActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mAppManager.setCurrentActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Only a matching record is cleared, so a foreground activity recorded before this pause
        // arrives is kept.
        if (mAppManager.getCurrentActivity() == activity) {
            mAppManager.setCurrentActivity(null);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mAppManager.removeActivity(activity);
    }
}
