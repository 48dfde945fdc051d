/*
 * Client-side Netty inbound handler for a WebSocket link. It finishes the HTTP upgrade and then
 * sends an application-level "hand" message. Each text frame is run through the bootstrap's
 * processing chain, parsed into MessageBody, de-duplicated per session, acknowledged and then
 * handed to the registered callbacks. When the channel unregisters, a reconnect is scheduled on
 * the event loop; when the channel is idle in both directions, a ping frame is sent. The
 * handshaker must be assigned before the first inbound message, and the login, session and
 * reconnect fields are shared between the read path and the reconnect path.
 */
package com.melledex.communication.websocket

import com.google.gson.Gson
import com.un.utils_.ContextUtils
import com.un.utils_.NetworkUtil
import com.un.utils_.XLogUtils
import com.melledex.communication.bean.MessageBody
import com.melledex.communication.network.WSMsgInterface
import com.melledex.communication.network.WSResultInterface
import com.melledex.communication.utils.ConcatMsgHelper
import io.netty.channel.ChannelHandler
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.SimpleChannelInboundHandler
import io.netty.handler.codec.http.FullHttpResponse
import io.netty.handler.codec.http.websocketx.CloseWebSocketFrame
import io.netty.handler.codec.http.websocketx.PingWebSocketFrame
import io.netty.handler.codec.http.websocketx.PongWebSocketFrame
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshaker
import io.netty.handler.codec.http.websocketx.WebSocketFrame
import io.netty.handler.timeout.IdleState
import io.netty.handler.timeout.IdleStateEvent
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Sharable lets Netty accept this one instance in several pipelines, so every field below would
 * then be shared by those channels.
 */
@ChannelHandler.Sharable
class CommunicationMsgHandler(val sendId: String) : SimpleChannelInboundHandler<Any>() {
    //是否登录了 即与websocket 服务器端握手是否成功
    var isLoginIn = false
    //外部注册的消息流回调接口
    private var msgCallback: @JvmSuppressWildcards WSMsgInterface? = null
    /**
     * channelRead0 dereferences this with !! on every message, so a null here throws and the outer
     * catch only logs it.
     */
    var webSocketClientHandshaker: WebSocketClientHandshaker? =
        null  //websocket 客户端握手描述类型
    /**
     * Session of the last accepted non-ack message; when an incoming sessionId differs, the
     * de-duplication set is reset.
     */
    private var sessionId: String? = null

    private val pingType = 1
    /**
     * Used both as the buffer capacity and as the int written first; 4 bytes of int plus 1 byte of
     * pingType fill exactly these 5 bytes.
     */
    private val pingLength = 5
    /**
     * Keyed by the caller's mapKey, so registering an existing key replaces the old callback;
     * LinkedHashMap keeps dispatch in registration order.
     */
    var callbackMaps: MutableMap<String, WSResultInterface> =
        LinkedHashMap() // 消息回调接口 针对于单次请求后服务器的响应消息
    /**
     * Holds only the ids seen in the current sessionId and is cleared whenever the session
     * changes.
     */
    private val receivedMsgIds: HashSet<String> = HashSet() //　已收到的消息id,用于去重

    companion object {
        private const val TAG = "CommunicationMsgHandler"
    }

    /**
     * 断线重连次数
     */
    var currentReconnCount = AtomicInteger(0)

    /**
     * 是否重连成功了
     */
    private var reconnectSuccess = AtomicBoolean(false)

    /**
     * 是否处于重连中
     */
    private var reconnecting = AtomicBoolean(false)

    /**
     * 客户端连接关闭
     * @param ctx ctx
     */
    @Throws(Exception::class)
    override fun channelInactive(ctx: ChannelHandlerContext) {
        // Calling super first keeps the inactive event moving down the pipeline before logging.
        super.channelInactive(ctx)
        XLogUtils.i(
            "channelInactive: 连接断开 thread=" + Thread.currentThread()
                .name + ";channelId=" + ctx.channel().id(),
            TAG
        )
    }

    /**
     * 接收服务器传递
     * @param ctx ctx
     * @param msg Obj
     */
    @Throws(Exception::class)
    override fun channelRead0(ctx: ChannelHandlerContext, msg: Any) {
        try {
            val ch = ctx.channel()
            XLogUtils.i(
                "channelRead0: channel = " + ctx.channel()
                    .id() + " 有数据可读: " + msg,
                TAG
            )
            // Only the first HTTP response, while the upgrade is still incomplete, completes the
            // WebSocket handshake.
            if (webSocketClientHandshaker?.isHandshakeComplete()!! == false && msg is FullHttpResponse) {
                try {
                    XLogUtils.i(
                        "channelRead0: channel = " + ctx.channel()
                            .id() + " 收到了握手消息: " + msg,
                        TAG
                    )
                    webSocketClientHandshaker?.finishHandshake(ch, msg)
                    // A fresh random tid goes with the "hand" message; isLoginIn becomes true only
                    // when a reply whose type contains both "_ack" and "hand" arrives later.
                    val tid = UUID.randomUUID().toString()
                    val handMsg = ConcatMsgHelper.ConcatToSendMsg(
                        "hand",
                        tid,
                        0,
                        null,
                        sendId,
                        null,
                        0,
                        null,
                        false
                    )
                    //握手
                    CommunicationBootStrap.instance.sendWSMsg(handMsg)
                } catch (e: Exception) {
                    XLogUtils.e("channelRead0: channel " + ctx.channel().id() + " 握手报错", e, TAG)
                }
                // Returning keeps the upgrade response from reaching the frame handling below,
                // even if finishHandshake threw.
                return
            }
            // An HTTP response after the upgrade has completed is logged and dropped.
            if (msg is FullHttpResponse) {
                XLogUtils.w(
                    "channelRead0: channelId = " + ctx.channel()
                        .id() + " 在已经握手成功了情况下又收到了握手消息 " + msg + " 直接返回不处理",
                    TAG
                )
                return
            }

            // 处理 websocket 帧消息
            if (msg is WebSocketFrame) {
                if (msg is TextWebSocketFrame) {
                    //收到了服务器发过来的消息
                    XLogUtils.i(
                        "channelRead0: channelId = " + ctx.channel()
                            .id() + " 收到了文本消息",
                        TAG
                    )
                    var receiveText = msg.text()
                    //先用各消息解析类对接收到的消息进行解析
                    try {
                        // Each processor receives the previous one's output, in list order; any
                        // exception drops the whole frame, so no ack is sent and no callback runs.
                        for (messageTransitProcessing in CommunicationBootStrap.instance.messageTransitProcessingList) {
                            receiveText = messageTransitProcessing.onReceive(receiveText)
                        }
                    } catch (e: Exception) {
                        XLogUtils.e(
                            "channelRead0: 解析文本消息报错,直接返回;加密消息为: " + msg.text(),
                            e,
                            TAG
                        )
                        return  //解析错误 直接中断
                    }
                    XLogUtils.i("channelRead0: 接收到的解密后文本消息: $receiveText", TAG)
                    var gson = Gson()
                    // Non-JSON text makes fromJson throw, which the outer catch logs, so the frame
                    // is lost.
                    var msBody = gson.fromJson(receiveText, MessageBody::class.java)
                    if (msBody.msgType.isNullOrBlank()) {
                        XLogUtils.i("channelRead0: 消息类型为空,直接返回", TAG)
                        return
                    }
                    // Every type containing "_ack" ends here without an ack or any dispatch; only
                    // one that also contains "hand", such as "hand_ack", marks login.
                    if (msBody.msgType?.contains("_ack")!!) {
                        //如果是响应消息
                        if (msBody.msgType?.contains("hand")!!) {
                            //如果是握手信息
                            isLoginIn = true
                            XLogUtils.i(
                                "channelRead0: channelId = " + ctx.channel()
                                    .id() + " 握手成功",
                                TAG
                            )

                            // A successful handshake resets the retry count, and reconnectSuccess
                            // is raised only when a scheduled reconnect has set reconnecting.
                            currentReconnCount.set(0)
                            if (reconnecting.get()) {
                                reconnectSuccess.set(true)
                            }

                            //握手成功后，如果有20s内待发送的 ack 消息，相应回复 ack 消息
                            var ackObj = CommunicationBootStrap.instance.pendingAck.get()
                            ackObj?.let {
                                // Window check against the pending ack's timestamp: sent 15 s ago
                                // gives 15000 < 20000, so it is re-sent; 25 s ago is skipped. The
                                // pending value is read here but not cleared.
                                if (System.currentTimeMillis() - it.timestamp < 20 * 1000) {
                                    XLogUtils.i(
                                        "channelRead0: 握手成功之后,时间差在20s内,发送pending ack 消息",
                                        TAG
                                    )
                                    sendAckMsg(
                                        it.msgType,
                                        it.msgId,
                                        it.sessionId,
                                        it.tid
                                    )
                                } else {
                                    XLogUtils.i(
                                        "channelRead0: 握手成功之后,时间差在20s外,不发送pending ack 消息",
                                        TAG
                                    )
                                }
                            } ?: XLogUtils.i("channelRead0: 没有待发送的ack消息", TAG)
                        }
                        return
                    }

                    //判断消息id是否重复，重复为重复发送  不处理
                    if (sessionId == msBody.sessionId && !receivedMsgIds.add(msBody.msgId!!)) {
                        XLogUtils.w(
                            "channelRead0 channelId = " + ctx.channel()
                                .id() + "  receiveText has same msgId = " + msBody.msgId,
                            TAG
                        )
                        return
                    }

                    //该消息是否属于之前的会话
                    if (sessionId != msBody.sessionId) {
                        receivedMsgIds.clear()
                        sessionId = msBody.sessionId
                        receivedMsgIds.add(msBody.msgId!!)
                    }
                    // The ack goes out before any callback runs, echoing the message's type, id,
                    // session and the body's tid.
                    sendAckMsg(
                        msBody.msgType!!,
                        msBody.msgId,
                        msBody.sessionId,
                        msBody.body?.tid
                    )

                    //对外部注册进来的各种消息回调进行回调
                    for ((_, value) in LinkedHashMap(callbackMaps)) {
                        // Iterating over a copy lets callbacks register or unregister during
                        // dispatch without a ConcurrentModificationException; each callback gets
                        // the processed text, not the parsed body.
                        value.onReceivedMsg(receiveText)
                    }

                    //全局接口回调
                    msgCallback?.let {
                        // The global callback runs after all per-key callbacks.
                        it.onReceivedMsg(receiveText)
                    }
                        ?: XLogUtils.i(
                            "channelRead0  channelId = " + ctx.channel()
                                .id() + " 全局msgCallback is null",
                            TAG
                        )
                    return
                }


                // Pong replies are only logged; no liveness state is updated.
                if (msg is PongWebSocketFrame) {
                    //收到了服务器发过来的心跳回复
                    XLogUtils.i(
                        "channelRead0: channelId = " + ctx.channel()
                            .id() + "  收到了心跳回复包",
                        TAG
                    )

                    return
                }

                if (msg is CloseWebSocketFrame) {
                    XLogUtils.w(
                        "channelRead0: channelId = " + ctx.channel()
                            .id() + "  收到了关闭连接的消息",
                        TAG
                    )
                    // Closing the channel leads to channelUnregistered, which starts the reconnect
                    // schedule.
                    ch.close()
                }
            }
        } catch (e: Exception) {
            XLogUtils.e("channelRead0: channelId = " + ctx.channel().id() + " 报错", e, TAG)
        }

    }

    /**
     * 客户端连接断开
     * @param ctx ctx
     */
    @Throws(Exception::class)
    override fun channelUnregistered(ctx: ChannelHandlerContext) {
        super.channelUnregistered(ctx)
        XLogUtils.i(
            "channelUnregistered: thread=" + Thread.currentThread()
                .name + ";channelId=" + ctx.channel()
                .id() + " 断线重连次数 count=" + currentReconnCount.get(),
            TAG
        )
        // Clearing the flag lets a handshake ack that arrives before the delay ends cancel the
        // scheduled connect.
        reconnectSuccess.set(false)
        // A shut-down event loop means no reconnect is scheduled at all.
        if (!ctx.channel().eventLoop().isShutdown) {
            var isNetwork = NetworkUtil.isNetworkConnected(ContextUtils.getContext())
            if(isNetwork){
                XLogUtils.i(
                    "channelUnregistered: 网络连接正常,间隔3s发起重新连接",
                    TAG
                )
                // With network available the retry fires after 3000 ms, otherwise after 6000 ms.
                // The task increments currentReconnCount, sets reconnecting and calls
                // connect(true), and the next "hand" ack resets the count to 0.
                ctx.channel().eventLoop().schedule({
                    if (reconnectSuccess.get()) {
                        XLogUtils.i(
                            "channelUnregistered: eventLoop reconnectSuccess",
                            TAG
                        )
                    } else {
                        currentReconnCount.addAndGet(1)
                        reconnecting.set(true)
                        CommunicationBootStrap.instance.connect(reconnecting.get())
                    }
                }, (3 * 1000).toLong(), TimeUnit.MILLISECONDS)
            }else{
                XLogUtils.i(
                    "channelUnregistered: 网络连接异常,间隔6s发起重新连接",
                    TAG
                )
                ctx.channel().eventLoop().schedule({
                    if (reconnectSuccess.get()) {
                        XLogUtils.i(
                            "channelUnregistered eventLoop reconnectSuccess",
                            TAG
                        )
                    } else {
                        currentReconnCount.addAndGet(1)
                        reconnecting.set(true)
                        CommunicationBootStrap.instance.connect(reconnecting.get())
                    }
                }, (6 * 1000).toLong(), TimeUnit.MILLISECONDS)
            }
        } else {
            XLogUtils.i("channelUnregistered: ", TAG)
        }
    }

    @Throws(Exception::class)
    override fun exceptionCaught(ctx: ChannelHandlerContext?, cause: Throwable?) {
        // super forwards the exception to the next handler in the pipeline; it is then logged
        // here.
        super.exceptionCaught(ctx, cause)
        XLogUtils.e("exceptionCaught", cause, TAG)
    }

    /**
     * 判断外部有没有配置默认的消息流回调接口
     * @return boolean
     */
    fun msgCallbackIsNull(): Boolean {
        return msgCallback == null
    }

    /**
     * 注册消息回调接口
     * @param mapKey string
     * @param callback CallBack
     */
    fun registerCallback(mapKey: String, callback: WSResultInterface) {
        callbackMaps[mapKey] = callback
    }

    /**
     * 注册全局消息回调接口
     * @param callback CallBack
     */
    fun registerMsgCallback(callback: WSMsgInterface) {
        msgCallback = callback
    }

    /**
     * 回复ack 消息
     */
    fun sendAckMsg(msgType: String, msgId: String?, sessionId: String?, tid: String?) {
        // The ack payload is built by ConcatMsgHelper; a send failure is logged and not rethrown,
        // so a failed ack never interrupts dispatch.
        var ackMsg = ConcatMsgHelper.SendACKMsg(
            msgType,
            msgId,
            sessionId,
            tid
        )
        try {
            CommunicationBootStrap.instance.sendWSMsg(ackMsg)
        } catch (e: Exception) {
            XLogUtils.e("sendAckMsg: 发送ack消息报错", e, TAG)
        }
    }

    //注销所有消息回调接口
    fun unRegisterAllCallback() {
        callbackMaps.clear()
    }

    fun unRegisterCallback(mapKey: String) {
        // Removing an unknown key has no effect.
        callbackMaps.remove(mapKey)
    }

    //注销消息回调接口
    fun unRegisterMsgCallback() {
        msgCallback = null
    }

    @Throws(Exception::class)
    override fun userEventTriggered(ctx: ChannelHandlerContext, evt: Any) {
        // IdleStateEvent comes from Netty's IdleStateHandler. Reader-only or writer-only idle
        // events are swallowed here without a ping; other events are passed on.
        if (evt is IdleStateEvent) {
            val state = evt.state()
            // 如果读写都处于空闲状态,就发送心跳命令
            if (state === IdleState.ALL_IDLE) {
                XLogUtils.i(
                    "指定时间内没有读写,发送心跳 channelId = " + ctx.channel()
                        .id() + " thread=" + Thread.currentThread()
                        .name, TAG
                )
                // The buffer from the channel allocator is handed to the ping frame and written
                // with it.
                val buf = ctx.alloc().buffer(pingLength)
                buf.writeInt(pingLength)
                buf.writeByte(pingType)
                ctx.writeAndFlush(PingWebSocketFrame(buf))
            }
        } else {
            super.userEventTriggered(ctx, evt)
        }
    }
}
