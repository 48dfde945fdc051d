/*
 * Keeps a service in the foreground with a persistent notification, id 1, that opens
 * AccessHomeActivity when tapped. onCreate posts the notification at once, and onStartCommand asks
 * the system to recreate the service if it is killed. Once connected to HelpService, a
 * ServiceConnection re-posts this notification, runs start then stop foreground on HelpService
 * with the same id, and unbinds. A weakly held Handler can also call startForeground.
 * WsServiceUtil starts and stops the service.
 */
package com.brirolor.meiguanggong.push;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.brirolor.meiguanggong.R;
import com.brirolor.meiguanggong.newpages.home.AccessHomeActivity;
import com.un.utils_.XLogUtils;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

/**
 * 创建支持前台Service 防止被系统杀死
 */
public class UnWsService extends Service {

    /**
     * Holds the service weakly so a queued message cannot keep a destroyed service alive. Any
     * message received calls startForeground if the service still exists.
     */
    private static class ServiceHandler extends Handler {
        private WeakReference<UnWsService> service;

        public ServiceHandler(UnWsService service) {
            super();
            this.service = new WeakReference<>(service);
        }

        @Override
        public void handleMessage(@NonNull @NotNull Message msg) {
            super.handleMessage(msg);
            UnWsService unWsService = service.get();
            if (unWsService != null) unWsService.startForeground();
        }
    }

    private final ServiceHandler handler = new ServiceHandler(this);
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            XLogUtils.i("onServiceConnected: Help服务连接成功", "UnWsService");
            // The cast assumes the binder came from HelpService; a binder from any other service
            // throws ClassCastException.
            HelpService.LocalBinder binder = (HelpService.LocalBinder) service;
            Service helpService = binder.getService();
            // Pending handler messages are dropped because the next line already calls
            // startForeground.
            handler.removeCallbacksAndMessages(null);
            startForeground();
            // HelpService enters and leaves the foreground with the same id 1 as this service,
            // using a notification built the same way; true removes the notification it posted.
            helpService.startForeground(1, buildNotification());
            helpService.stopForeground(true);
            // The connection is unbound after this single use, and the field is nulled afterwards,
            // so it cannot be passed to a later bind or unbind.
            UnWsService.this.unbindService(serviceConnection);
            serviceConnection = null;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            XLogUtils.i("onServiceDisconnected: Help服务连接断开", "UnWsService");
        }
    };

    /**
     * 构建Notification
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    private Notification buildNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // On Android 8.0 and later a notification needs an existing channel, so the group and
        // channel are created before building. Repeating these calls with the same ids does not
        // create duplicates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelGroup group = new NotificationChannelGroup("un_mgg_ws_group", "消息服务");
            //android 8.0 以后要加上这个
            String CHANNEL_ID = "com.un.meiguangong_notification_channel_id_01";
            String CHANNEL_NAME = "消息服务通知";
            String CHANNEL_DESC = "消息服务,及时收到开门等消息";

            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
            notificationChannel.setDescription(CHANNEL_DESC);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                notificationChannel.setAllowBubbles(false);
            }
            // The values passed leave Do Not Disturb bypass, vibration and badges off, and turn
            // red lights on.
            notificationChannel.setBypassDnd(false);//设置绕过免打扰模式
            notificationChannel.enableLights(true);//闪光
            notificationChannel.setLightColor(Color.RED);//指示灯颜色
            notificationChannel.enableVibration(false);//设置震动
            notificationChannel.setShowBadge(false);//显示角标
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);//设置锁屏可见 VISIBILITY_PUBLIC=可见
            notificationChannel.setGroup("un_mgg_ws_group");
            if (notificationManager != null) {
                notificationManager.createNotificationChannelGroup(group);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        // This channel id must match CHANNEL_ID above; otherwise, on Android 8.0 and later, the
        // notification has no channel to post to.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "com.un.meiguangong_notification_channel_id_01");
        builder.setAutoCancel(true);
        builder.setSmallIcon(R.mipmap.ic_app_icon);
        builder.setContentTitle("承管家消息服务");
        builder.setContentText("承管家消息服务常驻已开启,有消息会及时通知您");
        builder.setWhen(System.currentTimeMillis());
        builder.setTicker("承管家消息服务");

        Intent intent = new Intent(this, AccessHomeActivity.class);

        int flag;
        // FLAG_IMMUTABLE exists from API 23, hence the check. Request code 1 with
        // FLAG_UPDATE_CURRENT reuses one PendingIntent across repeated builds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            flag = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                1,
                intent,
                flag);
        builder.setContentIntent(pendingIntent);
        Notification notification = builder.build();
        //设置service服务可以常驻(屏蔽清除通知)
        notification.flags |= Notification.FLAG_NO_CLEAR;
        return notification;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        XLogUtils.i("onCreate UnWsService 服务开启", "UnWsService");
        // This is called in onCreate, so a start through startForegroundService meets the platform
        // rule that the service enters the foreground promptly.
        startForeground(1, buildNotification());
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so clients get no interface by binding to this service.
        return null;
    }

    @Override
    public void onDestroy() {
        // Removes the notification before the service is torn down.
        stopForeground(true);
        super.onDestroy();
        XLogUtils.i("onDestroy UnWsService 服务关闭", "UnWsService");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        XLogUtils.i("onStartCommand UnWsService 服务收到命令", "UnWsService");
        // START_STICKY makes the system recreate the service after killing it, redelivering
        // onStartCommand with a null intent; the intent is not read here.
        return START_STICKY;
    }

    /**
     * Used by ServiceHandler and the connection callback; posting with id 1 again replaces the
     * notification already shown.
     */
    public void startForeground() {
        XLogUtils.i("startForeground: 启动前台服务", "UnWsService");
        startForeground(1, buildNotification());
    }
}
