/*
 * Support for the SDK's log reporting. It keeps a list of bv callbacks guarded by the main
 * Looper's monitor and decides whether a stack trace belongs to given SDK packages. It also wraps
 * reads and writes of the AMSKLG_CFG preferences and builds paths under the files directory. The
 * throttled trigger a(Context) queues the cm, dm and dk upload steps on a background task, using
 * the shared timestamp field to limit runs to one per minute.
 */
package com.amap.api.col.network;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.TextUtils;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.RejectedExecutionException;

public final class cj {

    public static final String OooO00o = "b";
    public static final String OooO0O0 = "c";
    public static final String OooO0OO = "d";
    /**
     * c() inserts this segment between the files directory and a key.
     */
    public static final String a = "/a/";
    public static final String f = "g";

    public static final String g = "h";

    /**
     * Unlike the neighbouring constants this one is not final, so other code can reassign it.
     */
    public static String e = "s";
    public static final String h = "e";
    public static final String i = "f";

    public static final String j = "j";
    public static final String k = "k";


    /**
     * Wall-clock time of the last accepted trigger in a(Context). It starts at 0, so the first
     * call passes the 60-second check.
     */
    public static long OooO0Oo;
    /**
     * Registered callbacks. a(bv) adds to this list under the main Looper's monitor, and OooO00o
     * returns this same Vector rather than a copy.
     */
    public static Vector<bv> OooO0o0 = new Vector<bv>();

    public static List<bv> OooO00o() {
        try {
            synchronized (Looper.getMainLooper()) {
               return OooO0o0;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return OooO0o0;
    }

    public static boolean OooO0O0(String[] sdkPackages, String stackInfo) {
        if (sdkPackages == null || stackInfo == null) {
            return false;
        }
        try {
            // Any frame line that mentions uncaughtException rejects the whole trace before
            // package matching starts. A trace holding both an SDK frame and such a handler frame
            // therefore returns false.
            String[] stackLines = stackInfo.split("\n");
            // 经过 uncaughtException 处理的堆栈不计入
            for (String stackLine : stackLines) {
                stackLine = stackLine.trim();
                boolean isThrowHandlerLine = !TextUtils.isEmpty(stackLine) && stackLine.startsWith("at ") && stackLine.contains("uncaughtException");
                if (isThrowHandlerLine) {
                    return false;
                }
            }
            for (String stackLine : stackLines) {
                stackLine = stackLine.trim();
                boolean isContains = OooO0OO(sdkPackages, stackLine);
                if (isContains) {
                    return true;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean OooO0OO(String[] sdkPackages, String stackLine) {
        if (sdkPackages == null || stackLine == null) {
            return false;
        }
        try {
            for (String packageName : sdkPackages) {
                // Appending the dot limits matches to the package itself. With package a.b, the
                // frame at a.b.C.d(C.java:10) matches but at a.b2.C.d(C.java:10) does not. The
                // line must also start with at and end with a closing parenthesis.
                String pkgName = packageName + ".";
                stackLine = stackLine.trim();
                if (stackLine.startsWith("at ") && stackLine.contains(pkgName) && stackLine.endsWith(")") && !stackLine.contains("uncaughtException")) {
                    return true;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }


    public static String a(Context context, String key) {
        SharedPreferences p = context.getSharedPreferences("AMSKLG_CFG", Context.MODE_PRIVATE);
        return p.getString(key, "");
    }

    public static void b(Context context, String key) {
        SharedPreferences p = context.getSharedPreferences("AMSKLG_CFG", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = p.edit();
        editor.remove(key);
        editor.apply();
    }

    public static String c(final Context context, String key) {
        StringBuilder builder = new StringBuilder();
        builder.append(context.getFilesDir().getAbsolutePath());
        // Joins the files directory, /a/ and the key, so the key x gives <files>/a/x.
        builder.append(a + key);
        return builder.toString();
    }

    @TargetApi(9)
    public static void a(Context context, String key, String value) {
        SharedPreferences p = context.getSharedPreferences("AMSKLG_CFG", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = p.edit();
        editor.putString(key, value);
        // apply writes to disk asynchronously, but a(Context, key) in the same process sees the
        // new value at once.
        editor.apply();
    }

    public static void a(final Context context) {
        try {
            long appUpdateTime = System.currentTimeMillis();
            // Throttle: a call within 60 000 ms of the last accepted one returns at once. The
            // timestamp is set before the task is queued, so it advances even if queueing fails.
            if (appUpdateTime - OooO0Oo < 60 * 1000) {
                return;
            }
            OooO0Oo = System.currentTimeMillis();
            ed.a().b(new ee() {
                @Override
                public final void a() {
                    //上传日志
                    try {
                        // The steps run in this order, and the first one that throws skips the
                        // rest. A RejectedExecutionException is dropped silently; any other
                        // throwable goes to cl.c.
                        cm.OooOO0(context);

                        cm.OooOO0o(context);

                        cm.OooOO0O(context);

                        dm.a(context);

                        dk.a(context);
                    } catch (RejectedExecutionException e) {
                        // 不上报
                    } catch (Throwable e) {
                        cl.c(e, "Lg", "proL");
                    }
                }
            });
        } catch (Throwable e) {
            cl.c(e, "Lg", "proL");
        }
    }


    public static void a(bv requestCallback) {
        try {
            synchronized (Looper.getMainLooper()) {
                // Null callbacks and duplicates are ignored; Vector.contains tests for duplicates
                // with equals. Any throwable is swallowed.
                if (requestCallback == null) {
                    return;
                }
                if (OooO0o0.contains(requestCallback)) {
                    return;
                }
                OooO0o0.add(requestCallback);
            }
        } catch (Throwable e) {
        }
    }

}
