/*
 * Wraps a WebRTCClient and a WebRTCWebSocketManager behind one process-wide object that apps reach
 * through newInstance and getInstance. The constructor creates both collaborators and registers
 * itself as a listener on each, so their callbacks come back here. call, answer and hangUp move
 * mWebRTCState between 0, CALLING, ANSWERING and COMPLETED. Each one-shot TimerTask on mTimer
 * hangs up only if the state is still the one it was armed for. call, answer, hangUp and the timer
 * tasks all lock this instance, so a timeout cannot interleave with a user action. The
 * connection-ended and connected callbacks go through doCompleted, which marks the call COMPLETED
 * and cancels both pending timeouts.
 */
package com.brirolor.meiguanggong.base.zhwebrtc;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.brirolor.meiguanggong.base.zhwebrtc.common.WebRTCTool;
import com.brirolor.meiguanggong.base.zhwebrtc.webrtc.IWebRTCClientListener;
import com.brirolor.meiguanggong.base.zhwebrtc.webrtc.WebRTCClient;
import com.brirolor.meiguanggong.base.zhwebrtc.websocket.WebRTCWebSocketManager;

import java.util.Timer;
import java.util.TimerTask;

public class WebRTCManagerSDK implements IWebRTCClientListener, WebRTCWebSocketManager.IWebRTCWebSocketWrapperListener {
    /**
     * Volatile so that a thread reading it outside the lock in newInstance sees a fully built
     * object.
     */
    public static volatile WebRTCManagerSDK instance;

    /**
     * Returns null before the first newInstance and again after release.
     */
    public static WebRTCManagerSDK getInstance() {
        return instance;
    }

    /**
     * Double-checked locking: the outer check skips the lock once built, and the inner check stops
     * two racing threads from each constructing one.
     */
    public static void newInstance(Context context) {
        if (instance == null) {
            synchronized (WebRTCManagerSDK.class) {
                if (instance == null) {
                    instance = new WebRTCManagerSDK(context);
                }
            }
        }
    }

    public Context mContext = null;
    public WebRTCWebSocketManager mWrapper = null;

    public WebRTCClient mWebRTCClient = null;
    public Timer mTimer = new Timer();
    /**
     * The state codes are 0 (idle), 1 (calling), 2 (answering) and 100 (completed). The timeout
     * tasks compare against the first two.
     */
    public TimerTask mCallingTimeoutTask = null;//呼叫超时倒计时
    public TimerTask mAnsweringTimeoutTask = null;
    public int CALLING_TIMEOUT = 20000;
    public int ANSWERING_TIMEOUT = 20000;
    public final int WEBRTCSTATE_CALLING = 1;
    public final int WEBRTCSTATE_ANSWERING = 2;
    public final int WEBRTCSTATE_COMPLETED = 100;
    public int mWebRTCState = 0;

    public static String TAG = "WebRTCManagerSDK";
    public WebRTCWebSocketManager.IWebRTCWebSocketWrapperListener mIWebRTCWebSocketWrapperListener = null;
    /**
     * While this is false, which is its initial value, setCallingTimeout, setAnsweringTimeout and
     * doCompleted return at once, and call skips its busy check.
     */
    public boolean mHandlerTimeOut = false;//是否处理超时通话

    /**
     * The socket manager is created through its own singleton before the client, and both get this
     * object as listener. That is how their events reach doCompleted and onWebSocketStateChanged.
     */
    public WebRTCManagerSDK(Context context) {
        mContext = context;
        WebRTCWebSocketManager.newInstance(context);
        mWrapper = WebRTCWebSocketManager.getInstance();
        mWrapper.registerMessageListener(this);
        mWebRTCClient = new WebRTCClient(context);
        mWebRTCClient.registerListener(this);
    }

    /**
     * Passes the same id to both the client and the socket manager so that they agree on who is
     * sending.
     */
    public void setLoginParams(String sendId) {
        mWebRTCClient.setLoginParams(sendId);
        mWrapper.setSendId(sendId);
        Log.w(TAG, "setLoginParams:" + sendId);
    }

    public void setCameraParams(boolean isFront) {
        mWebRTCClient.setCameraParams(isFront);
        Log.w(TAG, "setCameraParams isFront:" + isFront);
    }

    public void init(boolean isAudio) {
        mWebRTCClient.init(isAudio);
        Log.w(TAG, "init:" + isAudio);
    }

    public void initCameraConfig(Context context, FrameLayout layout, FrameLayout parent) {
        mWebRTCClient.initCameraConfig(context, layout, parent);
        Log.w(TAG, "initCameraConfig");
    }

    public void setMachineCode(String machineCode) {
        mWrapper.setMachineCode(machineCode);
        Log.w(TAG, "setMachineCode:" + machineCode);
    }

    /**
     * Both values are delays in milliseconds for Timer.schedule. A value of 0 turns that timeout
     * off.
     */
    public void setTimeOut(int calling, int answering) {
        CALLING_TIMEOUT = calling;
        ANSWERING_TIMEOUT = answering;
    }

    public void setBaseHost(String baseHost) {
        mWrapper.setBaseHost(baseHost);
    }

    /**
     * Holds a single listener slot, so registering again replaces the previous one.
     */
    public void registerWebSocketListener(WebRTCWebSocketManager.IWebRTCWebSocketWrapperListener iWebRTCWebSocketWrapperListener) {
        mIWebRTCWebSocketWrapperListener = iWebRTCWebSocketWrapperListener;
        Log.i(TAG, "registerWebSocketListener listener :" + (iWebRTCWebSocketWrapperListener == null ? "null" : "ok"));
    }

    /**
     * Clears the slot whatever listener is passed in.
     */
    public void unregisterWebSocketListener(WebRTCWebSocketManager.IWebRTCWebSocketWrapperListener iWebRTCWebSocketWrapperListener) {
        mIWebRTCWebSocketWrapperListener = null;
        Log.i(TAG, "unregisterWebSocketListener");
    }

    public synchronized void startWebsocketConnect() {
        mWrapper.start();
        Log.w(TAG, "startWebsocketConnect");
    }

    public synchronized void disconnectWebsocket() {
        mWrapper.release();
        Log.w(TAG, "disconnectWebsocket");
    }

    @Override
    public void onWebSocketStateChanged(int state) {
        // Forwards socket state only while a listener is registered. Otherwise the event is
        // dropped.
        if (mIWebRTCWebSocketWrapperListener != null) {
            mIWebRTCWebSocketWrapperListener.onWebSocketStateChanged(state);
        }
    }

    /**
     * 发起呼叫
     */
    public synchronized void call(String targetId, String sendUserId) {
        if (!isConnected()) {//先判断通道是否有connect
            Log.i(TAG, "call: return： isConnected is false");
            return;
        }
        // When timeouts are handled, a new call is refused while a call or answer is still
        // pending. For example, state 1 or 2 blocks it, while 0 or 100 lets it through.
        if (mHandlerTimeOut && mWebRTCState > 0 && mWebRTCState < WEBRTCSTATE_COMPLETED) {
            Log.i(TAG, "call: return： mWebRTCState <= WEBRTCSTATE_COMPLETED");
            return;
        }
        // The state is set before the timeout is armed so that the task, when it fires, finds
        // CALLING.
        mWebRTCState = WEBRTCSTATE_CALLING;
        setCallingTimeout();
        mWebRTCClient.call(targetId, sendUserId);
        Log.i(TAG, "call:" + sendUserId);
    }

    /**
     * 接听
     */
    public synchronized void answer(String sendUserId) {
        mWebRTCState = WEBRTCSTATE_ANSWERING;
        setAnsweringTimeout();
        // If the client reports failure, the state drops to 0. Any answering task already armed
        // then finds a state other than ANSWERING and only logs.
        if (!mWebRTCClient.answer()) {
            mWebRTCState = 0;
        }
        Log.i(TAG, "answer:" + sendUserId);
    }

    /**
     * 挂断通话
     */
    public synchronized void hangUp(String sendUserId) {
        // Resetting to 0 first means a timer task that is waiting on the lock will see the call as
        // over.
        mWebRTCState = 0;
        cancelCallingTimeout();
        cancelAnsweringTimeout();
        mWebRTCClient.hangUp(sendUserId);
        Log.i(TAG, "hangup");
    }

    public void registerListener(IWebRTCClientListener iWebRTCClientListener) {
        mWebRTCClient.registerListener(iWebRTCClientListener);
        Log.i(TAG, "registerListener listener :" + (iWebRTCClientListener == null ? "null" : "ok"));
    }

    public void unregisterListener(IWebRTCClientListener iWebRTCClientListener) {
        mWebRTCClient.unregisterListener(iWebRTCClientListener);
        Log.i(TAG, "unregisterListener");
    }

    public void release() {
        cancelAnsweringTimeout();
        cancelCallingTimeout();
        // A cancelled Timer cannot schedule again, so this object must not be used after release.
        // Clearing instance lets newInstance build a fresh one.
        mTimer.cancel();
        if (mWrapper != null) {
            mWrapper.registerMessageListener(this);
            mWrapper.release();
            mWrapper = null;
        }
        if (mWebRTCClient != null) {
            mWebRTCClient.unregisterListener(this);
            mWebRTCClient.close();
            mWebRTCClient = null;
        }
        instance = null;
        Log.i(TAG,"release");
    }

    @Override
    public void onUNIncomingCall(String address, String message) {

    }

    @Override
    public void onHangupCompleted() {
        doCompleted();
    }

    @Override
    public void onDisconnected(String address, String message) {
        doCompleted();
    }

    @Override
    public void onStateChanged(WebRTCConnectionState state, String sendId) {
        // Only the CONNECTED state ends the pending timeouts. Other states leave them running.
        if (state == WebRTCConnectionState.CONNECTED) {
            doCompleted();
        }
    }

    public void doCompleted() {
        // The flag is read outside the lock, while the state write is locked so that it is ordered
        // against the timer tasks.
        if (!mHandlerTimeOut) {
            return;
        }
        synchronized (this) {
            mWebRTCState = WEBRTCSTATE_COMPLETED;
        }
        cancelAnsweringTimeout();
        cancelCallingTimeout();
    }

    public boolean isConnected() {
        return mWrapper.isConnected();
    }

    public void setCallingTimeout() {
        // Example: with CALLING_TIMEOUT = 20000, a call that never reaches CONNECTED is hung up 20
        // seconds after call() armed this task.
        if (!mHandlerTimeOut || CALLING_TIMEOUT == 0) {
            return;
        }
        // Cancelling any earlier task first keeps at most one calling timeout pending.
        cancelCallingTimeout();
        mCallingTimeoutTask = new TimerTask() {
            @Override
            public void run() {
                // This locks the same monitor as call, answer and hangUp. Java monitors are
                // re-entrant, so the nested synchronized hangUp runs without blocking.
                synchronized (WebRTCManagerSDK.this) {
                    if (mWebRTCState == WEBRTCSTATE_CALLING) {
                        Log.w(TAG, "calling timeout handup.");
                        // The client is told about the timeout before hangUp resets the state and
                        // tears the call down.
                        mWebRTCClient.changeWebRTCState(WebRTCConnectionState.CONNECTING_TIMEOUT, WebRTCTool.mSessionId);
                        hangUp("连接超时");
                    } else {
                        Log.w(TAG, "calling timeout.");
                    }
                }
            }
        };
        mTimer.schedule(mCallingTimeoutTask, CALLING_TIMEOUT);
        Log.w(TAG, "setCallingTimeout");
    }

    public void cancelCallingTimeout() {
        // Cancelling a task that has already run or been cancelled does no harm. Setting the field
        // to null marks that no calling timeout is pending.
        if (mCallingTimeoutTask != null) {
            mCallingTimeoutTask.cancel();
            Log.w(TAG, "mCallingTimeoutTask cancel timeout");
            mCallingTimeoutTask = null;
        }
    }

    public void setAnsweringTimeout() {
        // This works the same way as setCallingTimeout, but it is armed by answer() and keyed to
        // the ANSWERING state.
        if (!mHandlerTimeOut || ANSWERING_TIMEOUT == 0) {
            return;
        }
        cancelAnsweringTimeout();
        mAnsweringTimeoutTask = new TimerTask() {
            @Override
            public void run() {
                synchronized (WebRTCManagerSDK.this) {
                    if (mWebRTCState == WEBRTCSTATE_ANSWERING) {
                        Log.w(TAG, "answering timeout handup.");
                        mWebRTCClient.changeWebRTCState(WebRTCConnectionState.CONNECTING_TIMEOUT, WebRTCTool.mSessionId);
                        hangUp("连接超时");
                    } else {
                        Log.w(TAG, "answering timeout.");
                    }
                }
            }
        };
        mTimer.schedule(mAnsweringTimeoutTask, ANSWERING_TIMEOUT);
        Log.w(TAG, "setAnsweringTimeout");
    }

    public void cancelAnsweringTimeout() {
        // Called from hangUp, release and doCompleted, so it must cope with there being no task,
        // which the null check handles.
        if (mAnsweringTimeoutTask != null) {
            mAnsweringTimeoutTask.cancel();
            Log.w(TAG, "mAnsweringTimeoutTask cancel timeout");
            mAnsweringTimeoutTask = null;
        }
    }

}
