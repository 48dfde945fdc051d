/* Plain stand-in for JiGuang JVerification's AuthPageEventListener (see JVerificationInterface). */
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int code, String message);
}
