package com.brirolor.meiguanggong.pages.main2

import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import com.brirolor.meiguanggong.UnApplication
import com.un.encrypt.EncryptionAndDecryption
import com.un.utils_.XLogUtils
import com.melledex.communication.websocket.CommunicationBootStrap
import java.net.URLEncoder

class WSConnectUtil private constructor() {
    companion object{
        const val TAG = "WSConnectUtil"
        /**
         * The SYNCHRONIZED lazy means only one instance exists, and so only one HandlerThread,
         * created on the first getWsConnectInstance call.
         */
        private val instanceHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { WSConnectUtil() }
        fun getWsConnectInstance():WSConnectUtil{
            return instanceHolder
        }
        /**
         * Runs on the "ws_connect" looper. It returns true for every code, so the Handler's own
         * handleMessage is never reached, and unknown codes are ignored.
         */
        private fun handleMessage(owner: WSConnectUtil, msg: Message): Boolean {
            when (msg.what) {
                7 -> {
                    var bundle = msg.data
                    var wsUrl = bundle.getString("ws_url")
                    var userId = bundle.getString("user_id")
                    XLogUtils.i("收到开始连接ws handler消息: url = $wsUrl userId = $userId", TAG)
                    CommunicationBootStrap.getInstance().initNetty(
                        "ws://" + wsUrl.toString() + "?uid=" + userId.toString() + "&sign=" + "${
                            URLEncoder.encode(
                                EncryptionAndDecryption.sign(userId!!),
                                "utf-8"
                            )
                        }", userId
                    )
                    // Only connect() is guarded. A failure is logged and not rethrown, so the
                    // looper keeps serving later messages.
                    try {
                        CommunicationBootStrap.getInstance().connect()
                    } catch (e: Exception) {
                        XLogUtils.e("ws:$wsUrl 连接失败", e, TAG)
                    }
                }
                8 -> {
                    XLogUtils.i("收到结束ws handler消息", TAG)
                    owner.release()
                }
                else -> {}
            }
            return true
        }
    }

    private var handlerThread = HandlerThread("ws_connect")
    private var handler: Handler

    /**
     * This must stay above the init block. Initialisers run in declaration order, and init builds
     * the Handler with this callback.
     */
    private val callback = Handler.Callback { msg ->
        return@Callback handleMessage(this, msg)
    }

    init {
        handlerThread.start()
        handler = Handler(handlerThread.looper, callback)
    }

    /**
     * Reached either on the "ws_connect" thread through message 8 or directly from any caller
     * thread.
     */
    fun release() {
        CommunicationBootStrap.getInstance().destroyWS()
        CommunicationBootStrap.getInstance().unRegisterMsgCallback()
        CommunicationBootStrap.getInstance().unRegisterAllCallback()
        // Called off the "ws_connect" thread, drops queued messages too; on it, anything still queued
        // was sent after this end and must run.
        if (Looper.myLooper() != handlerThread.looper) {
            handler.removeCallbacksAndMessages(null)
        }
        //然后，就是，这个事件清理
        CommunicationBootStrap.getInstance().clearConnMsgHandler()
    }

    fun endWSConnect(){
        XLogUtils.d("WSConnectUtil endWSConnect", TAG)
        // Queued behind any pending connect message, so the connect runs before the teardown.
        handler.sendEmptyMessage(8)
    }

    fun startWSConnect(wsUrl: String, userId: String) {
        XLogUtils.i("开始进行ws连接 url = $wsUrl;userId = $userId", WSConnectUtil.TAG)

        // wsMsgEnter is called only when no message callback exists yet, so repeated starts do not
        // call it again.
        if(!CommunicationBootStrap.getInstance().hadExistMsgCallback()){
            UnApplication.wsMsgEnter()
        }

        //已经注册了则直接返回
        if (CommunicationBootStrap.getInstance().isLoginIn()) {
            XLogUtils.i("ws 已经注册,直接返回", TAG)
            return
        }

        // obtainMessage takes a pooled Message already targeted at this handler.
        handler.obtainMessage().apply {
            this.what = 7
            this.data = Bundle().apply {
                this.putString("ws_url", wsUrl)
                this.putString("user_id", userId)
            }
        }.also {
            handler.sendMessage(it)
        }
    }
}
