/*
 * Stand-in for the GeTui push SDK (com.igexin.sdk), whose push service can't be had here. No push
 * connection is made: it only remembers what the app asks of it (the intent service it registered
 * and the alias it bound), so a test can see them. Messages reach the app's GTIntentService when a
 * test or example starts it with GTIntentService.messageIntent(...).
 */
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private boolean mInitialized;
    private Class<? extends GTIntentService> mIntentService;
    private String mAlias;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(Context context) {
        mInitialized = true;
    }

    public synchronized void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        mIntentService = service;
    }

    /** Remembers the alias; there is no push server to tell. */
    public synchronized boolean bindAlias(Context context, String alias) {
        mAlias = alias;
        return true;
    }

    /** Forgets the alias if it is the bound one; returns whether it was. */
    public synchronized boolean unBindAlias(Context context, String alias, boolean isSelf) {
        if (alias == null || !alias.equals(mAlias)) {
            return false;
        }
        mAlias = null;
        return true;
    }

    /** There is no push server to acknowledge a message to, so this always answers false. */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return false;
    }

    // What a test can look at.

    public synchronized boolean isInitialized() {
        return mInitialized;
    }

    public synchronized Class<? extends GTIntentService> getRegisteredIntentService() {
        return mIntentService;
    }

    /** The alias bound now, or null. */
    public synchronized String getBoundAlias() {
        return mAlias;
    }
}
