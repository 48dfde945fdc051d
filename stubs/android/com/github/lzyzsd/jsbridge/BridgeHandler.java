package com.github.lzyzsd.jsbridge;

/**
 * Stand-in for the JsBridge library (com.github.lzyzsd:jsbridge), which no registry serves.
 * A native handler that the page calls by name; it answers through the given function.
 */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
