/*
 * Starts and stops UnWsService, choosing the start call by Android version and, on OPPO devices,
 * by overlay permission.
 */
package com.brirolor.meiguanggong.push;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.un.utils_.AndroidDeviceInfoUtil;
import com.un.utils_.XLogUtils;

public class WsServiceUtil {
    /**
     * 开启前台服务
     */
    public static void startForgroundService(Context context) {
        Intent intent = new Intent(context, UnWsService.class);
        // From Android 8.0, startForegroundService requires the service to call startForeground
        // soon after starting; UnWsService does so in onCreate. Settings.canDrawOverlays needs API
        // 23, which this branch guarantees.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (AndroidDeviceInfoUtil.isOPPO()) {
                //OPPO手机 没有悬浮窗权限时不启动服务
                if (!Settings.canDrawOverlays(context)) {
                    XLogUtils.i("startForgroundService: 悬浮窗权限没有授权,不启动前台服务", "WsServiceUtil");
                    return;
                }
            }
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public static void stopForgroundService(Context context) {
        Intent intent = new Intent(context, UnWsService.class);
        // stopService ends the service, and its onDestroy removes the notification.
        context.stopService(intent);
    }
}
