/*
 * Plain stand-in for the GeTui push SDK's GTIntentService (the SDK is not served by any registry
 * reachable here). An Android service whose callbacks the SDK calls: each start names one event
 * (EXTRA_ACTION); the stand-in's PushManager reports the client id this way.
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
    public static final String EXTRA_ACTION = "action";
    public static final String EXTRA_CLIENT_ID = "clientid";
    /** The SDK's action code for a new client id (PushConsts.GET_CLIENTID). */
    public static final int ACTION_CLIENT_ID = 10002;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getIntExtra(EXTRA_ACTION, 0) == ACTION_CLIENT_ID) {
            onReceiveClientId(this, intent.getStringExtra(EXTRA_CLIENT_ID));
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientId);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage message);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage message);

    public void onReceiveDeviceToken(Context context, String token) {
    }
}
