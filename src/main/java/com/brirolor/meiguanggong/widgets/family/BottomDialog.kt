/*
 * A DialogFragment whose list rows are built at runtime from items. Each string resource gets its
 * own inflated button in llList, and a tap passes that row's position to the registered
 * BottomInterface, or does nothing if none is set. The cancel button dismisses the sheet. onStart
 * stretches the window to the full screen width and pins it to the bottom.
 */
package com.brirolor.meiguanggong.widgets.family

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.brirolor.meiguanggong.R
import com.un.mvvm.ui.util.onClick

/**
 * Bottom sheet listing the ID types in the order of SelectRoomActivity's IDType_* codes; a tap
 * reports the row index through BottomInterface.msgCallback, and the caller dismisses.
 */
class BottomDialog : DialogFragment() {

    interface BottomInterface {
        fun msgCallback(index: Int)
    }

    /**
     * Held in a plain field, so a fragment the system recreates starts with none and it must be
     * set again.
     */
    private var bottomInterface: BottomInterface? = null

    /**
     * A row's index is its position in this array, so reordering the array changes the indexes
     * callers receive.
     */
    private val items = intArrayOf(
        R.string.id, R.string.passport, R.string.pass_check, R.string.temporary_residence_permit,
        R.string.permanent_residence_permit, R.string.HK_Macao_Taiwan_residence_permit, R.string.other
    )

    fun setBottomInterface(bottomInterface: BottomInterface) {
        this.bottomInterface = bottomInterface
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.MyBootomDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val llList = view.findViewById<LinearLayout>(R.id.llList)!!
        // Each click lambda captures its own index, so a tap reports the position of the button
        // that was tapped.
        items.forEachIndexed { index, text ->
            val button = layoutInflater.inflate(R.layout.item_dialog_list, llList, false)
                .findViewById<Button>(R.id.btnText)!!
            button.setText(text)
            button.onClick {
                bottomInterface?.msgCallback(index)
            }
            llList.addView(button)
        }
        view.findViewById<TextView>(R.id.btnCancel)!!.apply {
            setText(R.string.cancel)
            onClick { dismiss() }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            // Done in onStart because the dialog's window exists only once the dialog is created.
            // The width is the screen's full width in pixels.
            it.attributes = it.attributes.apply { width = resources.displayMetrics.widthPixels }
            it.setGravity(Gravity.BOTTOM)
        }
    }
}
