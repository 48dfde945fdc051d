/*
 * Bindable service that hands clients a direct reference to itself through a local Binder and logs
 * when it is destroyed.
 */
package com.brirolor.meiguanggong.push;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.un.utils_.XLogUtils;

/**
 * 空白作用的service
 * UnWsService连接成功以后借助它执行startForeground和stopForeground
 */
public class HelpService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a fresh binder, and its getService returns this same instance, so it only
        // works for clients in the same process.
        return new LocalBinder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        XLogUtils.i("onDestroy: Help服务销毁", "HelpService");
    }

    public class LocalBinder extends Binder {
        public HelpService getService() {
            return HelpService.this;
        }
    }
}
