/*
 * A Dialog whose view is built in code at construction: a spinner with a text beside it.
 * setMessage only changes that text.
 */
package com.brirolor.meiguanggong.widgets

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * 加载框：转圈加一行提示文字（BaseActivity 用）
 */
class LoadingDialog(context: Context) : Dialog(context) {
    private val tvMessage = TextView(context)

    init {
        // 16 dp in pixels, used for the outer padding on every side and as the gap between the
        // spinner and the text.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val layout = LinearLayout(context)
        layout.gravity = Gravity.CENTER_VERTICAL
        layout.setPadding(padding, padding, padding, padding)
        layout.addView(ProgressBar(context))
        tvMessage.setPadding(padding, 0, 0, 0)
        layout.addView(tvMessage)
        setContentView(layout)
    }

    fun setMessage(message: String?) {
        tvMessage.text = message
    }
}
