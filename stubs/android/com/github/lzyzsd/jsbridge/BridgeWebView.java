package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the JsBridge library (com.github.lzyzsd:jsbridge), which no registry serves.
 * A WebView with a two-way message bridge, keeping the library's page-side API:
 * WebViewJavascriptBridge.callHandler(name, data, cb), registerHandler(name, fn), send(data, cb),
 * init(defaultFn) and the "WebViewJavascriptBridgeReady" document event.
 * Page to native goes through a JavaScript interface that dispatches to the registered handlers on
 * the main thread; native to page goes through evaluateJavascript. Data travels as strings (objects
 * sent by the page arrive as their JSON text).
 */
public class BridgeWebView extends WebView {
    static final String NATIVE_NAME = "WebViewJavascriptBridgeNative";

    static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var nat=window." + NATIVE_NAME + ";var handlers={};var callbacks={};var uid=1;var defaultHandler=null;"
            + "function str(d){return d==null?null:(typeof d==='string'?d:JSON.stringify(d));}"
            + "function send(name,data,cb){var id=null;if(cb){id='cb_'+(uid++)+'_'+new Date().getTime();callbacks[id]=cb;}"
            + "nat.send(name,str(data),id);}"
            + "var bridge={"
            + "init:function(h){defaultHandler=h;},"
            + "registerHandler:function(n,h){handlers[n]=h;},"
            + "callHandler:function(n,d,cb){send(n,d,cb);},"
            + "send:function(d,cb){send(null,d,cb);},"
            + "_handleMessageFromNative:function(m){"
            + "if(m.responseId){var c=callbacks[m.responseId];if(c){delete callbacks[m.responseId];c(m.responseData);}return;}"
            + "var respond=m.callbackId?function(r){nat.response(m.callbackId,str(r));}:function(){};"
            + "var h=m.handlerName?handlers[m.handlerName]:defaultHandler;"
            + "if(h){h(m.data,respond);}}"
            + "};"
            + "window.WebViewJavascriptBridge=bridge;"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');e.bridge=bridge;document.dispatchEvent(e);"
            + "})();";

    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BridgeHandler defaultHandler;
    /** Messages to the page before its bridge is injected; null once it is. */
    private List<String> startupMessages = new ArrayList<>();
    private long uniqueId = 0;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeSide(), NATIVE_NAME);
        setWebViewClient(new BridgeHelper(this));
    }

    /** Handler for page messages sent without a handler name (WebViewJavascriptBridge.send). */
    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    /** Calls the handler the page registered under handlerName; its reply goes to callback. */
    public void callHandler(String handlerName, String data, CallBackFunction callback) {
        JSONObject m = new JSONObject();
        try {
            m.put("handlerName", handlerName);
            if (data != null) m.put("data", data);
            if (callback != null) {
                String callbackId = "JAVA_CB_" + (++uniqueId) + "_" + System.currentTimeMillis();
                responseCallbacks.put(callbackId, callback);
                m.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        queueMessage(m.toString());
    }

    void injectBridge() {
        evaluateJavascript(BRIDGE_JS, null);
        List<String> pending = startupMessages;
        startupMessages = null;
        if (pending != null) {
            for (String m : pending) dispatchMessage(m);
        }
    }

    private void queueMessage(final String message) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (startupMessages != null) {
                    startupMessages.add(message);
                } else {
                    dispatchMessage(message);
                }
            }
        });
    }

    private void dispatchMessage(String message) {
        evaluateJavascript("WebViewJavascriptBridge._handleMessageFromNative(" + message + ");", null);
    }

    private void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }

    /** Replies to a page call by its callback id; a call without one gets no reply. */
    private CallBackFunction responder(final String callbackId) {
        return new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                if (callbackId == null || callbackId.isEmpty()) return;
                JSONObject m = new JSONObject();
                try {
                    m.put("responseId", callbackId);
                    if (data != null) m.put("responseData", data);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                queueMessage(m.toString());
            }
        };
    }

    /** The object the page side calls; WebView invokes it on its own thread. */
    public class NativeSide {
        @JavascriptInterface
        public void send(final String handlerName, final String data, final String callbackId) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    BridgeHandler handler = handlerName == null || handlerName.isEmpty()
                            ? defaultHandler : messageHandlers.get(handlerName);
                    if (handler != null) {
                        handler.handler(data, responder(callbackId));
                    }
                }
            });
        }

        @JavascriptInterface
        public void response(final String callbackId, final String data) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    CallBackFunction f = responseCallbacks.remove(callbackId);
                    if (f != null) f.onCallBack(data);
                }
            });
        }
    }
}
