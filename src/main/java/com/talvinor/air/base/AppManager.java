/*
 * Keeps the app-wide record of open activities in creation order, plus the foreground one, fed by
 * ActivityLifecycle. It uses that record to finish activities by class and to start new ones from
 * the best available context. The list is guarded by its own lock, while the foreground reference
 * is a plain field. getCurrentActivity falls back to the newest list entry, and startActivity
 * falls back to the Application with a new-task flag when no live activity exists; release empties
 * both.
 */
package com.talvinor.air.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 管理所有Activity：记录打开的页面与当前前台页面，按类关闭页面，启动页面。
 */
@Singleton
public class AppManager {
    /**
     * Each constructor call overwrites this, so it points at the last instance built and stays
     * null until the first one.
     */
    private static AppManager sAppManager;

    private Application mApplication;
    /**
     * Insertion order is kept, so the last element is the most recently created activity still
     * open.
     */
    private final List<Activity> mActivityList = new LinkedList<>();
    private Activity mCurrentActivity;

    @Inject
    public AppManager(Application application) {
        this.mApplication = application;
        sAppManager = this;
    }

    /**
     * 最近创建的AppManager，供没有上下文的工具类使用
     */
    public static AppManager getAppManager() {
        return sAppManager;
    }

    public void addActivity(Activity activity) {
        synchronized (mActivityList) {
            // A repeated add of the same instance is ignored, so the list never holds duplicates.
            if (!mActivityList.contains(activity)) {
                mActivityList.add(activity);
            }
        }
    }

    public void removeActivity(Activity activity) {
        synchronized (mActivityList) {
            mActivityList.remove(activity);
        }
        // Keeps the foreground record from outliving a destroyed activity.
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.mCurrentActivity = currentActivity;
    }

    /**
     * 前台的Activity，没有时为最后打开的Activity
     */
    public Activity getCurrentActivity() {
        if (mCurrentActivity != null) {
            return mCurrentActivity;
        }
        synchronized (mActivityList) {
            return mActivityList.isEmpty() ? null : mActivityList.get(mActivityList.size() - 1);
        }
    }

    /**
     * 关闭指定类的所有Activity
     */
    public void killActivity(Class<?> activityClass) {
        synchronized (mActivityList) {
            // Removal goes through the iterator so the list can shrink mid-loop without
            // ConcurrentModificationException. Only an exact class match is finished, never a
            // subclass.
            Iterator<Activity> iterator = mActivityList.iterator();
            while (iterator.hasNext()) {
                Activity activity = iterator.next();
                if (activity.getClass().equals(activityClass)) {
                    iterator.remove();
                    activity.finish();
                }
            }
        }
    }

    /**
     * 从当前Activity启动，没有Activity时从Application以新任务启动
     */
    public void startActivity(Intent intent) {
        Activity activity = getCurrentActivity();
        // Starting from the Application context needs FLAG_ACTIVITY_NEW_TASK, otherwise Android
        // rejects the launch.
        if (activity == null || activity.isFinishing()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mApplication.startActivity(intent);
            return;
        }
        activity.startActivity(intent);
    }

    public void startActivity(Class<?> activityClass) {
        startActivity(new Intent(mApplication, activityClass));
    }

    public void release() {
        synchronized (mActivityList) {
            mActivityList.clear();
        }
        mCurrentActivity = null;
    }
}
