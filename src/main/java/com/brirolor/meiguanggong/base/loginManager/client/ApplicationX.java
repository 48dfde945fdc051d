package com.brirolor.meiguanggong.base.loginManager.client;

import android.app.Activity;

import com.un.mvvm.ui.util.ActivityUtil;

import java.util.List;

/**
 * The app's stack of running activities, as the one-key login reads it to find the carrier's
 * auth page.
 */
public class ApplicationX {
    private static final AppManagerStack APP_MANAGER_STACK = new AppManagerStack();

    public static AppManagerStack getAppManagerStack() {
        return APP_MANAGER_STACK;
    }

    public static class AppManagerStack {
        /** The most recently created activity still running, or null when there is none. */
        public Activity getTopActivity() {
            List<Activity> activities = ActivityUtil.INSTANCE.getRunActivityList();
            return activities.isEmpty() ? null : activities.get(activities.size() - 1);
        }
    }
}
