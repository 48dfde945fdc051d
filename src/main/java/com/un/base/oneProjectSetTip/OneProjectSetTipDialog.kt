/*
 * Shows a dialog 90% of the screen wide, with a view under ui.vf that the user can swipe through.
 * Touching it pauses its flipping until the finger lifts. The close button only dismisses. The set
 * button dismisses and then calls goOpenPermissionSwitch with the host activity. The touch
 * listener and the GestureDetector are both set up in onStart, and handleTouch passes every event
 * to that detector, so the detector must exist before the first touch.
 */
package com.un.base.oneProjectSetTip

import android.content.DialogInterface
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.un.base.R
import com.un.base.databinding.DialogOneProjectTipBinding
import com.un.mvvm.ui.BaseDialogFragment
import com.un.mvvm.ui.util.onClick
import kotlin.math.abs

class OneProjectSetTipDialog : BaseDialogFragment<DialogOneProjectTipBinding>() {

    private lateinit var gestureDetector: GestureDetector
    /**
     * Returns the detector's verdict. Because onDown returns true, the down event is consumed and
     * the view keeps receiving the rest of the gesture, which lets onFling fire.
     */
    private fun handleTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                ui.vf.stopFlipping()
            }

            MotionEvent.ACTION_UP -> {
                ui.vf.startFlipping()
            }
        }
        return gestureDetector.onTouchEvent(event!!) // the SDK now declares the event non-null
    }

    override fun initData() {

    }

    override fun initView() {
        ui.flDel.onClick {
            dismiss()
        }
        ui.tvSet.onClick {
            dismiss()
            // activity is null once the fragment is detached, and the settings jump is then
            // skipped.
            activity?.let {
                goOpenPermissionSwitch(it)
            }
        }

    }

    /**
     * onCancel runs on back press or outside touch, but not for the dismiss() calls above, so
     * eventListener only hears about cancellation.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        eventListener?.onDismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, so it sits here rather than in
        // onStart.
        setStyle(STYLE_NO_FRAME, R.style.CloseAbleDialog)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        var wp: WindowManager.LayoutParams? = null
        if (window != null) {
            wp = window.attributes
        }
        if (wp != null) {
            // For example, a 1080-pixel-wide screen gives 1080 * 9 / 10 = 972 pixels.
            wp.width = resources.displayMetrics.widthPixels * 9 / 10
        }
        if (window != null) {
            window.attributes = wp
        }
        ui.vf.setOnTouchListener { v: View?, event: MotionEvent? ->
            handleTouch(v, event)
        }
        gestureDetector = GestureDetector(object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            override fun onFling(
                e1: MotionEvent?,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                return if (e1 != null && e2 != null) {
                    // A fling counts only when it moves more than 100 pixels sideways at more than
                    // 200 pixels per second. Shorter or slower flings return false.
                    if (e1.x - e2.x > 100 && abs(velocityX) > 200) {
                        // Swipe left
                        ui.vf.showNext()
                        true
                    } else if (e2.x - e1.x > 100 && abs(velocityX) > 200) {
                        // Swipe right
                        ui.vf.showPrevious()
                        true
                    } else {
                        false
                    }
                } else {
                    // With no starting event, the fling is consumed without changing the shown
                    // child.
                    true
                }
            }
        })
    }

    override fun setLayoutId(): Int {
        return R.layout.dialog_one_project_tip
    }

    companion object

}
