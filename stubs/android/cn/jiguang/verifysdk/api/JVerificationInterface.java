/*
 * Plain stand-in for JiGuang JVerification (carrier one-key login; the SDK is not served by any
 * registry reachable here), the members the app calls only. One-key login asks the mobile
 * carrier, over the phone's mobile data, for the SIM's number; this machine has no SIM and no
 * carrier network, so the stand-in initialises (8000) but reports one-key login as unavailable:
 * checkVerifyEnable answers false, pre-login answers 7001 and an auth request answers 6001
 * (failed). Its app key stays unset.
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {
    public static final int INIT_SUCCESS = 8000;
    public static final int PRE_LOGIN_FAILED = 7001;
    public static final int LOGIN_FAILED = 6001;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context, RequestCallback<String> callback) {
        callback.onResult(INIT_SUCCESS, "init success");
    }

    /** No carrier network here, so one-key login is never available. */
    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        listener.onResult(PRE_LOGIN_FAILED, "no carrier network");
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        listener.onResult(LOGIN_FAILED, "no carrier network", null);
    }
}
