/*
 * Stand-in for the GeTui push SDK's GTIntentService (com.igexin.sdk), whose push service can't be
 * had here. The app's subclass receives push callbacks. Here a message arrives only when the service
 * is started with an Intent built by messageIntent(...): onStartCommand turns it into a
 * GTTransmitMessage and calls onReceiveMessageData(this, message) on the main thread, then stops.
 * The other callbacks are never called, as no push connection exists.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {
    public static final String ACTION_MESSAGE_DATA = "com.igexin.sdk.action.MESSAGE_DATA";
    public static final String EXTRA_APPID = "appid";
    public static final String EXTRA_TASK_ID = "taskid";
    public static final String EXTRA_MESSAGE_ID = "messageid";
    public static final String EXTRA_PAYLOAD = "payload";
    public static final String EXTRA_PKG_NAME = "pkgname";
    public static final String EXTRA_CLIENT_ID = "clientid";

    /**
     * An Intent that, started on the given service (e.g. context.startService(intent), or
     * Robolectric.buildService(service, intent).create().startCommand(0, 1)), delivers a
     * pass-through message to its onReceiveMessageData, as the push service would. The package
     * name is the context's; appid and client id are absent, as no push account exists here.
     */
    public static Intent messageIntent(Context context, Class<? extends GTIntentService> service,
                                       String taskId, String messageId, byte[] payload) {
        return new Intent(context, service)
                .setAction(ACTION_MESSAGE_DATA)
                .putExtra(EXTRA_TASK_ID, taskId)
                .putExtra(EXTRA_MESSAGE_ID, messageId)
                .putExtra(EXTRA_PAYLOAD, payload)
                .putExtra(EXTRA_PKG_NAME, context.getPackageName());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_MESSAGE_DATA.equals(intent.getAction())) {
            onReceiveMessageData(this, new GTTransmitMessage(
                    intent.getStringExtra(EXTRA_APPID),
                    intent.getStringExtra(EXTRA_TASK_ID),
                    intent.getStringExtra(EXTRA_MESSAGE_ID),
                    intent.getByteArrayExtra(EXTRA_PAYLOAD),
                    intent.getStringExtra(EXTRA_PKG_NAME),
                    intent.getStringExtra(EXTRA_CLIENT_ID)));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onReceiveServicePid(Context context, int pid) {
    }

    public void onReceiveClientId(Context context, String clientId) {
    }

    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
    }

    public void onReceiveOnlineState(Context context, boolean online) {
    }

    public void onReceiveCommandResult(Context context, GTCmdMessage msg) {
    }

    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
    }

    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
    }
}
