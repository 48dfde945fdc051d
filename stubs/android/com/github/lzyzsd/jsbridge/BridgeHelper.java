package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Stand-in for the JsBridge library (com.github.lzyzsd:jsbridge), which no registry serves.
 * The WebViewClient of a BridgeWebView: once a page has loaded it injects the page side of the
 * bridge (window.WebViewJavascriptBridge) and delivers the messages native sent before that.
 */
public class BridgeHelper extends WebViewClient {
    private final BridgeWebView webView;

    public BridgeHelper(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.injectBridge();
    }
}
