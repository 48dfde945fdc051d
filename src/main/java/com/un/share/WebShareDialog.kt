package com.un.share

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import org.json.JSONArray

/**
 * 网页分享弹窗：列出分享目标（微信好友、朋友圈），点选后分享，取消则回调 onCancel。
 * shareTypeList 为要列出的微信场景（0 好友，1 朋友圈），为空时全部列出。
 */
class WebShareDialog : DialogFragment() {

    private var bean: ShareClient.ShareBean? = null
    private var shareTypeList: JSONArray? = null
    private var event: ShareClient.ShareEvent? = null
    private var onClick: (() -> Unit)? = null

    fun needParams(bean: ShareClient.ShareBean, shareTypeList: JSONArray?, event: ShareClient.ShareEvent) {
        this.bean = bean
        this.shareTypeList = shareTypeList
        this.event = event
    }

    /** 点选任一分享目标时调用 */
    fun setOnClickListener(listener: () -> Unit) {
        onClick = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = (16 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        fun item(text: String, click: () -> Unit) = root.addView(TextView(context).apply {
            this.text = text
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            setOnClickListener { click() }
        })
        val scenes = shareTypeList?.takeIf { it.length() > 0 }?.let { list -> (0 until list.length()).map { list.optInt(it) } }
            ?: listOf(SendMessageToWX.Req.WXSceneSession, SendMessageToWX.Req.WXSceneTimeline)
        scenes.forEach { scene ->
            val name = when (scene) {
                SendMessageToWX.Req.WXSceneSession -> "微信好友"
                SendMessageToWX.Req.WXSceneTimeline -> "朋友圈"
                else -> return@forEach
            }
            item(name) {
                onClick?.invoke()
                dismiss()
                val b = bean ?: return@item
                val e = event ?: return@item
                ShareClient(context).share(b, scene, e)
            }
        }
        item("取消") {
            dismiss()
            event?.onCancel()
        }
        return root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        event?.onCancel()
    }
}
