/*
 * Plain stand-in for JiGuang JCore's JCoreInterface (the JiGuang SDKs are not served by any
 * registry reachable here). Only the member the app calls; it changes nothing.
 */
package cn.jiguang.api;

import android.content.Context;

public class JCoreInterface {
    public static void setWakeEnable(Context context, boolean enable) {
    }
}
