/*
 * A singleton Netty client that opens a WebSocket connection to a configured URL, runs outgoing
 * text through a chain of processors, and passes callback registration on to one pipeline handler.
 * initNetty must run first: it stores the URL and sender id, builds the Bootstrap and event loop
 * group, and installs a pipeline that ends in a CommunicationMsgHandler, which is created once and
 * then reused by later channels. connect opens a TCP connection asynchronously, closes any earlier
 * active channel, and starts the WebSocket handshake on the new one. sendWSMsg writes text frames
 * on the current channel, and destroyWS clears the state flags, then closes the channel and shuts
 * down the loop group.
 */
package com.melledex.communication.websocket

import com.un.base.network.EncryptionAndDecryption
import com.un.utils_.XLogUtils
import com.melledex.communication.network.MessageTransitProcessing
import com.melledex.communication.network.WSMsgInterface
import com.melledex.communication.network.WSResultInterface
import io.netty.bootstrap.Bootstrap
import io.netty.channel.Channel
import io.netty.channel.ChannelFuture
import io.netty.channel.ChannelFutureListener
import io.netty.channel.ChannelInitializer
import io.netty.channel.ChannelOption
import io.netty.channel.EventLoopGroup
import io.netty.channel.nio.NioEventLoopGroup
import io.netty.channel.socket.SocketChannel
import io.netty.channel.socket.nio.NioSocketChannel
import io.netty.handler.codec.http.DefaultHttpHeaders
import io.netty.handler.codec.http.HttpClientCodec
import io.netty.handler.codec.http.HttpObjectAggregator
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshaker
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshakerFactory
import io.netty.handler.codec.http.websocketx.WebSocketVersion
import io.netty.handler.logging.LogLevel
import io.netty.handler.logging.LoggingHandler
import io.netty.handler.timeout.IdleStateHandler
import io.netty.util.concurrent.Future
import io.netty.util.concurrent.GenericFutureListener
import java.net.URI
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * The constructor is private, so the only instance comes from the companion's lazy instance.
 */
class CommunicationBootStrap private constructor() {
    private var bootstrap: Bootstrap? = null
    private var eventLoopGroup: EventLoopGroup? = null
    /**
     * The connect listener replaces this on a Netty event loop thread, while sendWSMsg and
     * destroyWS read it from the caller's thread.
     */
    @Volatile private var channel: Channel? = null
    private var wsUrl: String? = null
    // Volatile: registerMsgCallback waits on another thread until a connect sets it.
    @Volatile private var connMsgHandler: CommunicationMsgHandler? = null
    private var senderId: String? = null
    // 标记是否已连接
    @Volatile var isConnected: Boolean = false
        private set

    //消息确认
    val pendingAck: AtomicReference<AckObj> = AtomicReference()

    //消息数据处理
    internal val messageTransitProcessingList: ArrayList<MessageTransitProcessing> = ArrayList()

    /**
     * 添加消息处理的实现类
     * @param messageTransitProcessing MessageTransitProcessing
     */
    fun addMessageTransitProcessing(messageTransitProcessing: MessageTransitProcessing) {
        // There is no duplicate check, so a processor added twice transforms each message twice.
        messageTransitProcessingList.add(messageTransitProcessing)
    }

    /**
     * 清除 connMsgHandler
     */
    fun clearConnMsgHandler() {
        XLogUtils.i("置空 clearConnMsgHandler", STR_TAG)
        // Callbacks registered on the cleared handler are not carried over; the next channel set
        // up by initChannel creates a fresh handler, and until then the register calls do nothing
        // and registerMsgCallback spins.
        connMsgHandler = null
    }

    /**
     * Requires initNetty first. The connect itself is asynchronous, so this try block only catches
     * synchronous errors such as a malformed URL; connect failures reach the listener's else
     * branch instead.
     */
    fun connect(isReconnected: Boolean = false) {
        if (bootstrap == null)
            throw IllegalStateException("bootstrap is null")
        try {
            val uri = URI(wsUrl)
            XLogUtils.i("connect --- 重连=$isReconnected;wsUrl=$uri $instance", STR_TAG)
            // URI.getPort returns -1 when the URL gives no port, so the URL must name its port
            // explicitly.
            bootstrap!!.connect(uri.host, uri.port).addListener(object : ChannelFutureListener {
                @Throws(InterruptedException::class)
                override fun operationComplete(future: ChannelFuture) {
                    if (future.isSuccess) {
                        isConnected = true
                        // This logs the previous channel's id, because the swap happens below.
                        XLogUtils.i("连接成功 channel id = ${channel?.id()}", STR_TAG)
                        // 关闭之前仍处于活动状态的连接
                        if (channel != null && channel!!.isActive) {
                            XLogUtils.i("operationComplete: 正在关闭的channelId = ${channel?.id()}", STR_TAG)
                            channel!!.close()
                        }
                        channel = future.channel()
                        XLogUtils.i("连接成功 channel id = ${channel?.id()}", STR_TAG)
                        val headers = DefaultHttpHeaders()
                        val handshaker: WebSocketClientHandshaker =
                            WebSocketClientHandshakerFactory.newHandshaker(
                                uri,
                                WebSocketVersion.V13,
                                null,
                                true,
                                headers
                            )
                        // The handshaker is set before the handshake request goes out, so it is
                        // already in place when a reply arrives; if there is no handler yet, it is
                        // not stored anywhere.
                        connMsgHandler?.webSocketClientHandshaker = handshaker
                        // The handshake result is only logged; isConnected stays true even when
                        // the handshake fails.
                        handshaker.handshake(channel)
                            .addListener(object : ChannelFutureListener {
                                override fun operationComplete(handshakeFuture: ChannelFuture) {
                                    XLogUtils.i("handshake isSuccess = ${handshakeFuture.isSuccess}", STR_TAG)
                                }
                            })
                    } else {
                        XLogUtils.i("ws 连接失败 url=$uri", STR_TAG)
                        // Unlike the catch block below, this path does not notify the pending
                        // callbacks.
                        isConnected = false
                    }
                }
            })
        } catch (e: Exception) {
            XLogUtils.e("connect: 连接ws报错", e, STR_TAG)
            isConnected = false
            connMsgHandler?.isLoginIn = false
            // 通知所有等待的请求连接失败
            connMsgHandler?.let {
                // Every waiting request callback receives the exception; the entries stay in the
                // map.
                for (entry in it.callbackMaps.entries) {
                    entry.value.occurException(e)
                }
            }
            // This closes the previously stored channel, if there is one, because no new channel
            // was assigned on this path.
            channel?.close()
        }
    }

    /**
     * 断开ws链接
     */
    fun destroyWS() {
        XLogUtils.i("destroyWS channel is null?${channel == null} --- isactive = ${channel?.isActive} --- EventLoopGroup is shutdown?${eventLoopGroup?.isShutdown}", STR_TAG)
        // The flags are cleared before the asynchronous close begins, so isConnected and isLoginIn
        // report false right away.
        isConnected = false
        connMsgHandler?.isLoginIn = false
        if (channel != null) {
            if (channel!!.eventLoop().isShutdown) {
                channel!!.eventLoop().shutdownGracefully(
                    0, 0, TimeUnit.MILLISECONDS
                ).addListener(GenericFutureListener { future: Future<*>? -> onEventLoopShutdown(future) })
            }
            if (channel!!.isActive) {
                // The group shutdown is chained on closeFuture, so the group stops only after this
                // channel has closed; a zero quiet period and zero timeout make it stop at once.
                channel!!.closeFuture().addListener(object : ChannelFutureListener {
                    override fun operationComplete(future: ChannelFuture?) {
                        eventLoopGroup?.shutdownGracefully(
                            0,
                            0,
                            TimeUnit.MILLISECONDS
                        )?.addListener(GenericFutureListener { shutdownFuture: Future<*> ->
                            if (shutdownFuture.isSuccess) {
                                XLogUtils.i("destroyWS: channel 的 eventLoopGroup shutdown 成功", STR_TAG)
                            } else {
                                XLogUtils.i("destroyWS: channel 的 eventLoopGroup shutdown 失败", STR_TAG)
                            }
                        })
                    }
                })
                // This close completes the closeFuture that the listener above waits on.
                channel!!.close().addListener { future: Future<in Void?>? -> onChannelClosed(future) }
            } else {
                // An inactive channel needs no close, so the group is shut down directly. When
                // channel is null, the group is likewise shut down directly.
                eventLoopGroup?.shutdownGracefully(
                    0,
                    0,
                    TimeUnit.MILLISECONDS
                )?.addListener(GenericFutureListener { future: Future<*>? -> onEventLoopGroupShutdown(future) })
            }
        } else {
            // No channel was ever connected, so only the group needs shutting down.
            eventLoopGroup?.shutdownGracefully(
                0,
                0,
                TimeUnit.MILLISECONDS
            )?.addListener(GenericFutureListener { future: Future<*>? -> onEventLoopGroupShutdown(future) })
        }
    }

    fun fetchReconnCount(): Int {
        // Returns 0 while no handler exists; otherwise it returns the handler's counter.
        return if (connMsgHandler == null) 0 else connMsgHandler!!.currentReconnCount.get()
    }

    fun hadExistMsgCallback(): Boolean {
        if (connMsgHandler == null) {
            return false
        }
        return !connMsgHandler!!.msgCallbackIsNull()
    }

    /**
     * 初始化netty
     * @return CommunicationBootStrap
     */
    fun initNetty(wsUrlPath: String, senderId: String): CommunicationBootStrap {
        wsUrl = wsUrlPath
        this.senderId = senderId

        val availableProcessors = Runtime.getRuntime().availableProcessors()
        bootstrap = Bootstrap()
        eventLoopGroup = NioEventLoopGroup(availableProcessors)
        // If the TCP connect does not finish within 5000 ms, it fails and connect takes its
        // failure branch.
        bootstrap!!.option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 5000)
            .option(ChannelOption.SO_KEEPALIVE, true)
            .option(ChannelOption.TCP_NODELAY, true)
            .group(eventLoopGroup)
            .channel(NioSocketChannel::class.java)
            .handler(object : ChannelInitializer<SocketChannel>() {
                // Runs once for each new channel, on its event loop.
                override fun initChannel(socketChannel: SocketChannel) {
                    val pipeline = socketChannel.pipeline()
                    pipeline.addLast(LoggingHandler(LogLevel.WARN))
                    // 针对http协议进行解码
                    pipeline.addLast(HttpClientCodec())
                    // 将多个消息转换为单一的request或者response对象
                    // 最终得到的是HttpFullRequest或者HttpFullResponse
                    pipeline.addLast(HttpObjectAggregator(1024 * 1024 * 10))
                    //处理读写空闲
                    pipeline.addLast(IdleStateHandler(0, 0, 60))
                    // websocket消息处理器
                    if (connMsgHandler == null) {
                        // This uses the senderId passed to this initNetty call. It runs only when
                        // no handler exists, so later channels reuse the same handler and keep its
                        // callbacks.
                        connMsgHandler = CommunicationMsgHandler(senderId)
                        XLogUtils.i("connMsgHandler 实例化成功", STR_TAG)
                    }
                    pipeline.addLast(connMsgHandler)

                }
            })

        return this
    }

    fun isLoginIn(): Boolean {
        // Returns false while no handler exists.
        return connMsgHandler?.isLoginIn ?: false
    }

    fun registerCallback(mapKey: String, callback: WSResultInterface) {
        XLogUtils.i("绑定 局部ws监听 mapKey=$mapKey registerCallback --- connMsgHandler=null?${connMsgHandler == null}",STR_TAG)
        // While connMsgHandler is null, the callback is silently dropped.
        connMsgHandler?.registerCallback(mapKey, callback)
    }

    fun registerMsgCallback(callback: WSMsgInterface) {
        XLogUtils.i("全局 ws监听开始去绑定 registerMsgCallback --- connMsgHandler=null?${connMsgHandler == null}",STR_TAG)
        var start = false
        // This loop spins without sleeping and has no timeout. It ends only once initChannel has
        // created the handler, so calling it before any connect blocks the caller until a channel
        // is set up.
        while (!start) {
            if (connMsgHandler == null) {
                // 等待 connMsgHandler 初始化
            } else {
                XLogUtils.i("全局 绑定ws监听成功 registerMsgCallback --- connMsgHandler=null?${connMsgHandler == null}",STR_TAG)
                connMsgHandler?.registerMsgCallback(callback)
                start = true
            }
        }
    }

    /**
     * 发送ws消息，发送前依次经过 MessageTransitProcessing 处理
     * @param msg String
     */
    @Throws(EncryptionAndDecryption.EncryptionAndDecryptionException::class)
    fun sendWSMsg(msg: String) {
        // An empty message is rejected before the channel is checked, so it throws even when the
        // channel is connected.
        if (msg.isEmpty()) {
            throw IllegalArgumentException("ws消息字符串为空")
        }
        if (channel != null && channel!!.isActive) {
            XLogUtils.i("发送ws消息 msg=$msg",STR_TAG)
            try {
                var processed = msg
                // Each processor's output feeds the next, so processors [A, B] send B(A(msg));
                // with an empty list, msg is sent unchanged.
                messageTransitProcessingList.forEach{
                    processed = it.onSend(processed)
                }
                val frame = TextWebSocketFrame(processed)

                // The write is asynchronous: a failed write is only logged and never reaches the
                // caller, and the log shows the original msg rather than the processed text.
                channel!!.writeAndFlush(frame).addListener(object : ChannelFutureListener {
                    override fun operationComplete(future: ChannelFuture) {
                        if (future.isSuccess) {
                            XLogUtils.i("发送ws消息成功 --- msg=$msg",STR_TAG)
                        } else {
                            XLogUtils.w("发送ws消息失败 --- msg=$msg " + future.cause().stackTraceToString(),STR_TAG)
                        }
                    }
                })
            } catch (e: Exception) {
                XLogUtils.e("发送ws消息报错", e, STR_TAG)
                // Processor exceptions, such as the declared encryption exception, are logged and
                // then rethrown to the caller.
                throw e
            }
        } else {
            XLogUtils.i("sendWSMsg: 发送ws消息失败 channel is null?${channel == null} --- isNotActive?=${channel?.isActive}",STR_TAG)
            // This is thrown when the channel is missing or inactive, including the time between
            // destroyWS and the next successful connect.
            throw IllegalArgumentException("channel 通道状态异常")
        }
    }

    fun unRegisterAllCallback() {
        XLogUtils.i("解绑全部局部 ws监听 unRegisterAllCallback --- connMsgHandler=null?${connMsgHandler == null}",STR_TAG)
        connMsgHandler?.unRegisterAllCallback()
    }

    fun unRegisterCallback(mapKey: String) {
        XLogUtils.i("解绑 局部ws监听 mapKey=$mapKey unRegisterCallback --- connMsgHandler=null?${connMsgHandler == null}",STR_TAG)
        connMsgHandler?.unRegisterCallback(mapKey)
    }

    fun unRegisterMsgCallback() {
        XLogUtils.i("全局 解绑ws监听 unRegisterMsgCallback --- connMsgHandler=null?${connMsgHandler == null}",STR_TAG)
        connMsgHandler?.unRegisterMsgCallback()

    }

    companion object {
        private const val STR_TAG = "CommunicationBootStrap"

        /**
         * The instance is created on first access while a lock is held, so concurrent first
         * callers get the same object.
         */
        val instance: CommunicationBootStrap by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CommunicationBootStrap()
        }
        /**
         * JvmName is needed because the instance property already compiles to a getInstance
         * getter, so without it this function's JVM signature would clash with that getter.
         */
        @JvmName("instanceOf")
        fun getInstance() = instance

        private fun onEventLoopShutdown(future: Future<*>?) {
            if( future!!.isSuccess) {
                XLogUtils.i("destroyWS: channel 的 eventloop 关闭成功", STR_TAG)
            } else {
                XLogUtils.i("destroyWS: channel 的 eventloop 关闭失败", STR_TAG)
            }
        }

        private fun onChannelClosed(future: Future<in Void?>?) {
            if( future!!.isSuccess) {
                XLogUtils.i("destroyWS: channel close 成功", STR_TAG)
            } else {
                XLogUtils.i("destroyWS: channel close 失败", STR_TAG)
            }
        }
        private fun onEventLoopGroupShutdown(future: Future<*>?) {
            if( future!!.isSuccess) {
                XLogUtils.i("destroyWS: channel eventLoopGroup shutdown 成功", STR_TAG)
            } else {
                XLogUtils.i("destroyWS: channel eventLoopGroup shutdown  失败", STR_TAG)
            }
        }
    }

    /**
     * A plain value holder for pendingAck; every field is read-only once constructed.
     */
    class AckObj(
        val msgType: String,
        val msgId: String?,
        val sessionId: String?,
        val tid: String?,
        val timestamp: Long
    )
}
