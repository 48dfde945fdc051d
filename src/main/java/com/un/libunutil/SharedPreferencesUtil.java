package com.un.libunutil;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Plain SharedPreferences store of the utility library, kept in its own file named at init.
 */
public class SharedPreferencesUtil {
    private static SharedPreferences sp;

    public static void init(Context context, String name) {
        sp = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void saveBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
