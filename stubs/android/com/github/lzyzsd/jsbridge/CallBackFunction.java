package com.github.lzyzsd.jsbridge;

/**
 * Stand-in for the JsBridge library (com.github.lzyzsd:jsbridge), which no registry serves.
 * The reply to a call: hands data back to the other side of the bridge.
 */
public interface CallBackFunction {
    void onCallBack(String data);
}
