/*
 * Stand-in for the QQ open SDK (not served by any registry; QQ sign-in is an outside service that
 * is not rebuilt). There is no QQ client or QQ server here: every login answers, on the main
 * thread, as if the user had confirmed it, with a fresh access token and openid of its own making
 * in the real SDK's answer shape ({"access_token", "openid", "expires_in"}), so that the app's
 * side of the flow runs on.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Tencent {
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                JSONObject answer = new JSONObject()
                        .put("access_token", UUID.randomUUID().toString().replace("-", ""))
                        .put("openid", UUID.randomUUID().toString().replace("-", "").toUpperCase())
                        .put("expires_in", 7776000);
                listener.onComplete(answer);
            } catch (JSONException e) {
                listener.onError(new UiError(-4, e.getMessage()));
            }
        });
        return 0;
    }
}
