/* Plain stand-in for JiGuang JVerification's PreLoginListener (see JVerificationInterface). */
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String content);
}
