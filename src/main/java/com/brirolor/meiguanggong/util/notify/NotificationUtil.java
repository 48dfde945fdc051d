/*
 * Eager process-wide singleton that registers notification channels and keeps no state of its own.
 * Its one method needs Android O or later, so callers check the SDK level first.
 */
package com.brirolor.meiguanggong.util.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

public class NotificationUtil {
    private static final NotificationUtil INSTANCE = new NotificationUtil();

    public static NotificationUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Creates the channel, or updates its name if it exists. With vibrate set, the channel
     * vibrates and shows the notification light.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void createNotificationChannel(Context context, String channelId, String channelName,
                                          int importance, boolean vibrate) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        // One flag drives both vibration and lights, so neither can be set alone here.
        channel.enableVibration(vibrate);
        channel.enableLights(vibrate);
        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // For an existing channel id, NotificationManager keeps the vibration and light settings
        // it already has, so passing a different vibrate later has no effect.
        manager.createNotificationChannel(channel);
    }
}
