package com.brirolor.meiguanggong.pages.updateApp;

import com.brirolor.meiguanggong.BuildConfig;

/**
 * The version of the installed app, as it was built.
 */
public class NativeAppVersionUtil {

    public static int getAppVersionCode() {
        return BuildConfig.VERSION_CODE;
    }

    public static String getAppVersionName() {
        return BuildConfig.VERSION_NAME;
    }
}
