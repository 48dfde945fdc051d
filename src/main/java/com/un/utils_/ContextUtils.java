package com.un.utils_;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * 保存应用的 Context，供没有 Context 的地方使用
 */
public class ContextUtils {

    @SuppressLint("StaticFieldLeak")
    public static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context;
    }
}
