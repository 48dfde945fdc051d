/*
 * Keeps one OkHttp WebSocket open and reconnects it. init must run before start, because connect
 * uses the client it builds and the timers use its scheduler. The address parts and the listener
 * are set before start; release stops everything. OkHttp callbacks arrive on OkHttp's threads and
 * heartbeats on the scheduler thread, so the socket, timers and state change under the instance
 * lock. Each callback first checks that its socket is still mWebSocket, so events of a replaced or
 * released socket are dropped.
 */
package com.un.libunmtp.websocket;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * A WebSocket client (OkHttp) to the address prefix + machine code + path + url end. On every new
 * connection it sends the listener's hand-shake message, and counts as connected (state 2) once
 * the listener recognises the answer. While connected it asks the listener for a ping on every
 * heartbeat; when nothing arrives for three heartbeats, or the connection fails or closes, it
 * connects again after a pause, until release.
 */
public class WebSocketManager {
    /**
     * Values passed to onWebSocketStateChanged. setState reports only real changes.
     */
    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;

    /**
     * Both the first heartbeat delay and the gap between heartbeats. Three of them, 45000 ms,
     * without received text counts as a dead connection.
     */
    private static final long HEARTBEAT_INTERVAL_MS = 15 * 1000;
    private static final long RECONNECT_DELAY_MS = 5 * 1000;

    public String TAG = "WebSocketManager";

    private final Context mContext;
    private final String mPath;
    /**
     * Joined as prefix + machine code + path + end on each connect, so the setters take effect at
     * the next connection.
     */
    private String mUrlPrefix = "";
    private String mMachineCode = "";
    private String mUrlEnd = "";

    private OkHttpClient mClient;
    private ScheduledExecutorService mScheduler;
    private WebSocket mWebSocket;
    private IWebSocketListener mListener;
    /**
     * volatile because getWebSocketConnectionState and sendTextMessage read it without the lock.
     */
    private volatile int mState = STATE_DISCONNECTED;
    /**
     * True until start and again after release. While true, onLost and the reconnect task open
     * nothing.
     */
    private boolean mReleased = true;
    /**
     * Time of the last open or received text, compared by heartbeat.
     */
    private long mLastReceived = 0;
    private ScheduledFuture<?> mHeartbeat;
    /**
     * Null when nothing is pending, which onLost uses to keep a single reconnect.
     */
    private ScheduledFuture<?> mReconnect;

    public WebSocketManager(Context context, String path) {
        mContext = context;
        // A null path becomes empty, so the concatenated address does not contain the text null.
        mPath = path == null ? "" : path;
    }

    public void init() {
        // readTimeout 0 turns off OkHttp's read timeout; liveness is judged by the heartbeat
        // instead.
        mClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(0, TimeUnit.MILLISECONDS)
                .build();
        // One daemon thread runs heartbeats and reconnects one after another.
        mScheduler = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "WebSocketManager");
            t.setDaemon(true);
            return t;
        });
    }

    public void setUrlEnd(String urlEnd) {
        mUrlEnd = urlEnd;
    }

    public void setWSUrlPrefix(String prefix) {
        mUrlPrefix = prefix;
    }

    public void setMachineCode(String machineCode) {
        mMachineCode = machineCode;
    }

    public void registerMessageListener(IWebSocketListener listener) {
        mListener = listener;
    }

    public void unregisterMessageListener() {
        mListener = null;
    }

    public int getWebSocketConnectionState() {
        return mState;
    }

    /** Connects, unless already connected. */
    public synchronized void start() {
        mReleased = false;
        // A pending reconnect is dropped because start connects now, or is already connected.
        cancel(mReconnect);
        mReconnect = null;
        if (mState == STATE_CONNECTED) {
            return;
        }
        // A socket still opening or awaiting the hand-shake answer is cancelled; with mWebSocket
        // cleared, its later callbacks fail the identity check.
        if (mWebSocket != null) {
            mWebSocket.cancel();
            mWebSocket = null;
        }
        connect();
    }

    private synchronized void connect() {
        String url = mUrlPrefix + mMachineCode + mPath + mUrlEnd;
        Log.i(TAG, "connect " + url);
        setState(STATE_CONNECTING);
        try {
            // Returns at once; the outcome arrives later through SocketListener.
            mWebSocket = mClient.newWebSocket(new Request.Builder().url(url).build(), new SocketListener());
        } catch (Exception e) {
            // A malformed address: nothing to connect to until the address is set again.
            Log.e(TAG, "connect " + url, e);
            setState(STATE_DISCONNECTED);
        }
    }

    public synchronized void release() {
        mReleased = true;
        cancel(mHeartbeat);
        cancel(mReconnect);
        mHeartbeat = null;
        mReconnect = null;
        // Clearing mWebSocket makes this socket's onClosed fail onLost's identity check, so no
        // reconnect follows.
        if (mWebSocket != null) {
            mWebSocket.close(1000, "release");
            mWebSocket = null;
        }
        setState(STATE_DISCONNECTED);
        Log.i(TAG, "release");
    }

    public void sendTextMessage(String msg) {
        WebSocket webSocket = mWebSocket;
        // OkHttp's send returns false when the socket is closing or closed or its outgoing buffer
        // is full; the message is then only logged.
        if (webSocket == null || !webSocket.send(msg)) {
            Log.w(TAG, "sendTextMessage failed, state " + mState + ": " + msg);
        }
    }

    /**
     * Called with the instance lock held, so the listener runs on OkHttp's or the scheduler's
     * thread.
     */
    private void setState(int state) {
        if (mState == state) {
            return;
        }
        mState = state;
        IWebSocketListener listener = mListener;
        if (listener != null) {
            listener.onWebSocketStateChanged(state);
        }
    }

    private static void cancel(ScheduledFuture<?> future) {
        if (future != null) {
            // false lets a heartbeat or reconnect that has already started finish.
            future.cancel(false);
        }
    }

    /**
     * Shared end of close, failure and heartbeat timeout; the identity check means each lost
     * socket schedules at most one reconnect.
     */
    private synchronized void onLost(WebSocket webSocket, String why) {
        if (webSocket != mWebSocket) {
            return;
        }
        Log.w(TAG, "connection lost: " + why);
        mWebSocket = null;
        cancel(mHeartbeat);
        mHeartbeat = null;
        setState(STATE_DISCONNECTED);
        if (!mReleased && mReconnect == null) {
            // The task re-checks mReleased under the lock, because release may come after the task
            // has started.
            mReconnect = mScheduler.schedule(() -> {
                synchronized (WebSocketManager.this) {
                    mReconnect = null;
                    if (!mReleased) {
                        connect();
                    }
                }
            }, RECONNECT_DELAY_MS, TimeUnit.MILLISECONDS);
        }
    }

    private synchronized void heartbeat() {
        IWebSocketListener listener = mListener;
        if (listener != null) {
            listener.OnHEART_BEATEvent();
        }
        // E.g. last text at 0 ms: ticks near 15000, 30000 and 45000 pass, since 45000 is not
        // greater than 45000; the tick near 60000 drops the connection.
        if (System.currentTimeMillis() - mLastReceived > 3 * HEARTBEAT_INTERVAL_MS) {
            WebSocket webSocket = mWebSocket;
            if (webSocket != null) {
                // cancel drops the socket without a close handshake; onLost runs here directly,
                // and later callbacks of this socket fail the identity check.
                webSocket.cancel();
            }
            onLost(webSocket, "no answer for " + 3 * HEARTBEAT_INTERVAL_MS + " ms");
            return;
        }
        // Before the hand-shake is answered, a tick only checks liveness.
        if (mState == STATE_CONNECTED && listener != null) {
            listener.sendPingMessage();
        }
    }

    private class SocketListener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            synchronized (WebSocketManager.this) {
                if (webSocket != mWebSocket) {
                    return;
                }
                Log.i(TAG, "onOpen");
                // Opening counts as received, so the three-heartbeat timeout starts here.
                mLastReceived = System.currentTimeMillis();
                // Replaces any heartbeat of an earlier socket, so only one runs.
                cancel(mHeartbeat);
                mHeartbeat = mScheduler.scheduleWithFixedDelay(WebSocketManager.this::heartbeat,
                        HEARTBEAT_INTERVAL_MS, HEARTBEAT_INTERVAL_MS, TimeUnit.MILLISECONDS);
                IWebSocketListener listener = mListener;
                String hand = listener == null ? null : listener.getHandMessage();
                // With a hand-shake, the state stays connecting until onMessage recognises the
                // answer.
                if (hand != null) {
                    webSocket.send(hand);
                } else {
                    setState(STATE_CONNECTED);
                }
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            // The listener is called after the lock is left, so handling a message does not hold
            // up heartbeats and callbacks.
            IWebSocketListener listener;
            synchronized (WebSocketManager.this) {
                if (webSocket != mWebSocket) {
                    return;
                }
                mLastReceived = System.currentTimeMillis();
                listener = mListener;
                if (listener == null) {
                    return;
                }
                // The answer is looked for only until connected; if it is no pong, it is still
                // passed on.
                if (mState != STATE_CONNECTED && listener.checkHandACKMessage(text)) {
                    Log.i(TAG, "hand-shake answered");
                    setState(STATE_CONNECTED);
                }
                // Pongs only refresh mLastReceived and are not passed to onWebSocketTextMessage.
                if (listener.checkPongMessage(text)) {
                    return;
                }
            }
            listener.onWebSocketTextMessage(text);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            // Answers the server's close so that onClosed follows and reports the loss.
            webSocket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            onLost(webSocket, "closed " + code + " " + reason);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            // A failure brings no onClosed, so the loss is reported here.
            onLost(webSocket, "failure " + t);
        }
    }
}
