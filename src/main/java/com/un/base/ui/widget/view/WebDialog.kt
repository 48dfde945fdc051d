/*
 * Shows web content as a full-screen, frameless dialog that hosts a WebViewFragment subclass as a
 * child. The DialogInterface methods store the parameter bundle and show the dialog. onCreateView
 * then copies the bundle, the result callback and a reference to this dialog into the child, so
 * all three must be set before the view is created. The child registers two JavaScript bridge
 * handlers: one closes this dialog, the other passes the page's result string to the callback.
 */
package com.un.base.ui.widget.view

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.un.base.R
import com.un.mvvm.route.DialogInterface
import com.un.utils_.XLogUtils

open class WebDialog : DialogFragment(), DialogInterface {
    var bundle: Bundle? = null
    var callback: CallBack? = null
    override var eventListener: DialogInterface.EventListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Frameless style with the webDialog theme; it must be set in onCreate, before the dialog
        // is built.
        setStyle(STYLE_NO_FRAME, R.style.webDialog);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_web, container, false)
        val webDialogFragment = WebDialogFragment()
        // Without parameters the child keeps its default arguments rather than getting null.
        if (null != this.bundle) {
            webDialogFragment.arguments = bundle
        }
        webDialogFragment.callback = callback
        // Lets the child's close handler dismiss this whole dialog, not just remove the child
        // fragment.
        webDialogFragment.dialog = this
        childFragmentManager.beginTransaction()
            .replace(R.id.flWeb, webDialogFragment)
            .commit()
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        this.eventListener?.onDismiss()
    }

    override fun onStart() {
        super.onStart()
        // ColorDrawable(0) is fully transparent, so only the web page's own drawing shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun setParameters(bundle: Bundle?) {
        this.bundle = bundle
    }

    override fun show(fm: FragmentManager) {
        show(fm, "webDialog")
        // Fires as soon as the show transaction is committed, which can be before the view exists.
        eventListener?.onShow()
    }

    interface CallBack {
        fun onResult(data: String)
    }

    companion object

    class WebDialogFragment : WebViewFragment() {
        var callback: CallBack? = null
        var dialog: DialogInterface? = null

        override fun jsCallCloseWebView() {
            getMyWebView()?.registerHandler("jsCall_closeWebView") { data, function ->
                XLogUtils.d("jsCall_closeWebView==$data", TAG)
                try {
                    dialog?.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Replies "2" to the page only when dismissing throws; a successful close
                    // sends no reply.
                    function.onCallBack("2")
                }
            }
        }

        override fun jsCallResult() {
            getMyWebView()?.registerHandler("jsCall_setResult") { data, function ->
                Log.e(tag, "jsCall_setResult: $data")
                callback?.onResult(data);
            }
        }

    }

}
