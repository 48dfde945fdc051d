/*
 * Receives callbacks from the GeTui push SDK, which creates and calls this service. Pass-through
 * payloads are decoded to text and handed to PushManager. A changed client id is saved in
 * appConfig and reported only while loginConfig says the user is logged in. Command receipts are
 * routed by action number to handlers that turn result codes into readable log text. The remaining
 * callbacks only log, and the class keeps no fields of its own.
 */
package com.brirolor.meiguanggong.push.getui

import android.content.Context
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.message.BindAliasCmdMessage
import com.igexin.sdk.message.FeedbackCmdMessage
import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTNotificationMessage
import com.igexin.sdk.message.GTTransmitMessage
import com.igexin.sdk.message.SetTagCmdMessage
import com.igexin.sdk.message.UnBindAliasCmdMessage
import com.brirolor.meiguanggong.base.loginManager.loginStateMonitorClient.LoginPushHandle
import com.brirolor.meiguanggong.push.PushManager
import com.un.base.config.appConfig
import com.un.base.config.loginConfig
import com.un.utils_.PhoneModelUtil
import com.un.utils_.XLogUtils
import java.util.Locale

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * onReceiveMessageData 处理透传消息<br> onReceiveClientId 接收 cid <br>onReceiveOnlineState cid 离线上线通知
 * <br> onReceiveCommandResult 各种事件处理回执
 */
class GeTuiIntentService : GTIntentService() {

    /**
     * 创建服务
     */
    override fun onCreate() {
        super.onCreate()
        XLogUtils.i("onCreate: 个推服务启动", "GeTuiIntentService")
    }

    /**
     * 销毁服务
     */
    override fun onDestroy() {
        super.onDestroy()
        XLogUtils.i("onDestroy: 个推服务销毁", "GeTuiIntentService")
    }

    /**
     * 处理透传消息
     *
     * @param context
     * @param msg
     */
    override fun onReceiveMessageData(context: Context?, msg: GTTransmitMessage?) {
        // A null message is logged as an error and dropped, so nothing reaches PushManager.
        if (msg == null) {
            XLogUtils.e("个推透传消息对象为空")
            return
        }

        val appId = msg.appid.toString()
        val taskId = msg.taskId.toString()
        val messageId = msg.messageId.toString()
        val pkg = msg.pkgName.toString()
        val cid = msg.clientId.toString()// 个推cid
        XLogUtils.i(
            "onReceiveMessageData -> appid = $appId\ntaskid = $taskId\nmessageid = $messageId\npkg = $pkg\ncid = $cid\nplayload = ${String(msg.payload)}"
        )
        // 获取透传数据,  格式为 byte[]
        val payload: ByteArray = msg.payload
        // String(payload) decodes the bytes with the platform default charset, which is UTF-8 on
        // Android. The same decoding is used for the earlier log line and for the hand-off below.
        XLogUtils.i("onReceiveMessageData extra = ${String(payload)}")
        // This is the only path by which pushed data leaves this class. Routing and parsing of the
        // decoded text happen inside PushManager.
        PushManager.instance.handleMessage(String(payload))
    }

    /**
     * 接收 cid
     *
     * @param context
     * @param clientId
     */
    override fun onReceiveClientId(context: Context?, clientId: String?) {
        XLogUtils.i("getui onReceiveClientId = ${clientId.toString()} --- manufacturer=${PhoneModelUtil.getManufacturer().lowercase(Locale.ROOT)}", "GeTuiIntentService")
        // Comparing with the stored id first makes a repeated delivery a no-op. For example, if
        // "abc" is stored and "abc" arrives again, the method returns before rewriting config or
        // reporting again. A null arriving while nothing is stored also returns here.
        if (appConfig.cid == clientId) {
            XLogUtils.i("onReceiveClientId: appConfig.cid 与回调的p1 一致,直接返回", "GeTuiIntentService")
            return
        }
        // The new id is saved whether or not the user is logged in. Only the report below depends
        // on the login state.
        appConfig.cid = clientId
        if (loginConfig.login) {
            // Any exception from the report is caught and logged so it does not escape the SDK
            // callback. The new id stays saved in appConfig even if the report fails.
            try {
                LoginPushHandle.phoneInfoReport()
            } catch (e: Exception) {
                XLogUtils.e("onReceiveClientId: 个推上报cid 报错", e, "GeTuiIntentService")
            }
        }
    }

    /**
     * cid 离线上线通知
     * @param context
     * @param online
     */
    override fun onReceiveOnlineState(context: Context?, online: Boolean) {
        XLogUtils.i("GeTuiIntentService onReceiveOnlineState $online", "GeTuiIntentService")
    }

    /**
     * 各种事件处理回执
     *
     * @param context
     * @param cmdMessage
     */
    override fun onReceiveCommandResult(context: Context?, cmdMessage: GTCmdMessage?) {
        // A null receipt is logged at info level and ignored.
        if (cmdMessage == null) {
            XLogUtils.i("onReceiveCommandResult: 个推回调,p1参数为null", "GeTuiIntentService")
            return
        }
        XLogUtils.i("GeTuiIntentService onReceiveCommandResult $cmdMessage")

        // 10009 设置标签, 10010 绑定别名, 10011 取消绑定别名, 10006 第三方回执
        when (cmdMessage.action) {
            10009 -> handleSetTagResult(cmdMessage as SetTagCmdMessage)
            10010 -> handleBindAliasResult(cmdMessage as BindAliasCmdMessage)
            10011 -> handleUnBindAliasResult(cmdMessage as UnBindAliasCmdMessage)
            10006 -> handleFeedbackResult(cmdMessage as FeedbackCmdMessage)
            else -> {
            }
        }
    }

    /**
     * 处理厂商 push 返回的 token 值
     *
     * @param context
     * @param token 厂商返回的 token
     */
    override fun onReceiveDeviceToken(context: Context?, token: String?) {
        super.onReceiveDeviceToken(context, token)
        // The vendor token is logged under its own tag, together with the lowercased manufacturer
        // and the current thread name. It is not stored anywhere.
        XLogUtils.i("getui onReceiveDeviceToken token=${token.toString()} --- manufacturer=${PhoneModelUtil.getManufacturer().lowercase(Locale.ROOT)} --- thread=${Thread.currentThread().name}", "zbv_push")
    }

    /**
     * 接收 sdk服务 的 pid
     * @param context
     * @param pid
     */
    override fun onReceiveServicePid(context: Context?, pid: Int) {
        XLogUtils.i("GeTuiIntentService onReceiveServicePid $pid")
    }

    /**
     * 处理通知栏消息被点击
     *
     * @param context
     * @param message
     */
    override fun onNotificationMessageClicked(context: Context?, message: GTNotificationMessage?) {
        XLogUtils.i("GeTuiIntentService onNotificationMessageClicked $message")
    }

    /**
     * 处理通知栏状态回调
     *
     * @param context
     * @param message
     */
    override fun onNotificationMessageArrived(context: Context?, message: GTNotificationMessage?) {
        XLogUtils.i("GeTuiIntentService onNotificationMessageArrived $message")
    }

    /**
     * setTag 回执
     *
     * @param msg
     */
    fun handleSetTagResult(msg: SetTagCmdMessage) {
        val sn = msg.sn
        val code = msg.code
        var text = "设置标签失败，未知异常"
        // The text starts as the unknown-failure message and is replaced only on an exact code
        // match. For example, 20003 yields the duplicate-tag text, while an unlisted code such as
        // 20005 keeps the default.
        when (code.toInt()) {
            0 -> text = "接口调用成功"
            20001 -> text =
                "接口调用失败, tag数量过大, 最大不能超过200个"

            20002 -> text = "设置标签失败，超出频次限制"
            20003 -> text = "设置标签失败, 标签重复"
            20004 -> text = "设置标签失败, 服务未初始化成功"
            20006 -> text = "接口调用失败, tag 为空"
            20008 -> text = "还未登陆成功"
            20009 -> text = "该应用已经在黑名单中,请联系售后支持!"
            20010 -> text = "已存 tag 超过限制"
            20011 -> text = "接口调用失败，TAG不合法!"
            else -> {}
        }
        // The sn is logged next to the code so each receipt can be matched to the request that
        // carried the same sn.
        XLogUtils.i("settag result sn = $sn;code=$code;text=$text", "GeTuiIntentService")
    }

    /**
     * 绑定别名回执
     *
     * @param msg
     */
    fun handleBindAliasResult(msg: BindAliasCmdMessage) {
        val sn = msg.sn
        val code = msg.code
        var text = "绑定别名失败，未知异常"

        // Follows the same default-then-override pattern as the tag receipt, but uses the 300xx
        // code range. Code 30005 means no cid was available, and 0 is the only success value.
        when (code.toInt()) {
            0 -> text = "绑定别名成功"
            30001 -> text = "绑定别名失败，请求频次超限"
            30002 -> text = "绑定别名失败，参数错误"
            30003 -> text = "绑定别名失败，请求被过滤"
            30005 -> text = "绑定别名失败，未获取到cid"
            30006 -> text = "绑定别名失败，网络错误"
            30007 -> text = "绑定别名失败，别名无效"
            30008 -> text = "绑定别名失败，sn无效"
            else -> {}
        }
        XLogUtils.i("bindalias result sn = $sn;code=$code;text=$text", "GeTuiIntentService")
    }

    /**
     * 取消绑定别名
     *
     * @param msg
     */
    fun handleUnBindAliasResult(msg: UnBindAliasCmdMessage) {
        val sn = msg.sn
        val code = msg.code
        var text = "取消绑定别名失败，未知异常"
        // Uses the same code table as alias binding with different wording, so the two logs can be
        // told apart only by their text and prefix.
        when (code.toInt()) {
            0 -> text = "取消绑定别名成功"
            30001 -> text = "取消绑定别名失败，请求频次超限"
            30002 -> text = "取消绑定别名失败，参数错误"
            30003 -> text = "取消绑定别名失败，请求被过滤"
            30005 -> text = "取消绑定别名失败，未获取到cid"
            30006 -> text = "取消绑定别名失败，网络错误"
            30007 -> text = "取消绑定别名失败，别名无效"
            30008 -> text = "取消绑定别名失败，sn无效"
            else -> {}
        }
        XLogUtils.i("unbindalias result sn = $sn;code=$code;text=$text", "GeTuiIntentService")
    }

    /**
     * 第三方厂商通道的回执
     *
     * @param msg
     */
    fun handleFeedbackResult(msg: FeedbackCmdMessage) {
        // Every field is read only to build one log line. None of them affects control flow or
        // stored state.
        val appId = msg.appid
        val taskId = msg.taskId
        val actionId = msg.actionId
        val result = msg.result
        val timeStamp = msg.timeStamp
        val cid = msg.clientId
        XLogUtils.i("feedbackResult appid = $appId;taskid=$taskId;actionid=$actionId;result=$result;timestamp=$timeStamp;cid=$cid", "GeTuiIntentService")
    }

    companion object {
    }

}
