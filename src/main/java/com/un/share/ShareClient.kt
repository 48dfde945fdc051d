package com.un.share

import android.content.Context
import android.graphics.Bitmap
import com.brirolor.meiguanggong.wxapi.WeChatUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.un.base.utils.toBitmap
import com.un.utils_.ThreadManager
import java.io.ByteArrayOutputStream

/**
 * 分享到微信（好友或朋友圈）。
 */
class ShareClient(private val context: Context) {

    /** 分享内容：type 0 文本（text），2 网页（title、desc、webpageUrl、缩略图 imageUrl） */
    class ShareBean {
        var type: Int = 0
        var text: String? = null
        var title: String? = null
        var desc: String? = null
        var webpageUrl: String? = null
        var imageUrl: String? = null
    }

    interface ShareEvent {
        fun onSuccess()
        fun onError(error: String)
        fun onCancel()
    }

    /**
     * @param scene 微信场景：SendMessageToWX.Req.WXSceneSession 好友，WXSceneTimeline 朋友圈
     */
    fun share(bean: ShareBean, scene: Int, event: ShareEvent) {
        val api = WeChatUtils.getInstance().createApi(context)
        if (!api.isWXAppInstalled) {
            event.onError("未安装微信")
            return
        }
        ThreadManager.getIo().execute {
            val msg = when (bean.type) {
                0 -> WXMediaMessage(WXTextObject(bean.text ?: "")).apply { description = bean.text }
                2 -> WXMediaMessage(WXWebpageObject(bean.webpageUrl ?: "")).apply {
                    title = bean.title
                    description = bean.desc
                    bean.imageUrl?.takeIf { it.isNotEmpty() }?.toBitmap()?.let { thumbData = thumb(it) }
                }
                else -> null
            }
            ThreadManager.getMainThread().execute {
                if (msg == null) {
                    event.onError("不支持的分享类型 ${bean.type}")
                    return@execute
                }
                val req = SendMessageToWX.Req().apply {
                    transaction = "share${System.currentTimeMillis()}"
                    message = msg
                    this.scene = scene
                }
                if (api.sendReq(req)) event.onSuccess() else event.onError("微信分享请求发送失败")
            }
        }
    }

    /** 微信缩略图：150px 见方以内的 JPEG */
    private fun thumb(bitmap: Bitmap): ByteArray {
        val scale = minOf(1f, 150f / maxOf(bitmap.width, bitmap.height))
        val small = Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1),
            (bitmap.height * scale).toInt().coerceAtLeast(1), true)
        return ByteArrayOutputStream().use {
            small.compress(Bitmap.CompressFormat.JPEG, 80, it)
            it.toByteArray()
        }
    }
}
