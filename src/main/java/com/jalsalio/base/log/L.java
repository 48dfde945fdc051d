/*
 * Static logging helpers that write to the Android log, mostly under the tag "bunny". Only the
 * formatted d(tpl, param) checks enabled, which is false until something sets it.
 */
package com.jalsalio.base.log;

public class L {

    public static boolean enabled;

    public static void d(String tpl, Object... param){

        if(!enabled){
            return;
        }

        android.util.Log.d("bunny", String.format(tpl, param));
    }

    public static void e(String msg) {
        android.util.Log.e("bunny", msg);
    }

    public static void v(String... params) {

        // Logs only the first argument and the argument count, so a call with no arguments throws
        // ArrayIndexOutOfBoundsException.
        android.util.Log.d("bunny", "v: " + params[0]+","+params.length);
    }

    public static void e(String tag, String msg) {

        android.util.Log.e(tag, msg);
    }

    public static void d(String msg) {

        android.util.Log.d("bunny", msg);
    }

    public static void d(String tag, String msg) {

        android.util.Log.d(tag, msg);
    }
}
