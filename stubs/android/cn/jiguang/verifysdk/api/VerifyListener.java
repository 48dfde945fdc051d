/* Plain stand-in for JiGuang JVerification's VerifyListener (see JVerificationInterface). */
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
