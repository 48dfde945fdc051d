/*
 * Shows a frameless dialog anchored to the bottom of the screen and stretched to full screen
 * width, with one button per item. initView builds the buttons in array order, each inflated from
 * a row layout and added to the list container. Tapping an item passes it to click and closes the
 * dialog, while the cancel button only closes it. onCreate sets the style before the dialog
 * exists, and onResume resizes the window once it does.
 */
package com.un.base.ui.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Button
import com.un.base.R
import com.un.base.databinding.DialogListBinding
import com.un.mvvm.ui.BaseDialogFragment
import com.un.mvvm.ui.util.onClick

class ListDialog<T : ListDialog.Item>(
    val items: Array<T>,
    val click: (T) -> Unit
) : BaseDialogFragment<DialogListBinding>() {
    override fun initView() {
        ui.btnCancel.onClick {
            dismiss()
        }
        for (item in items) {
            // The !! throws if the row layout has no view with id btnText; only that Button is
            // kept and added to the list.
            val button =
                LayoutInflater.from(context)
                    .inflate(R.layout.item_dialog_list, ui.llList, false)
                    .findViewById<Button>(R.id.btnText)!!
            button.text = item.showText()
            // Choosing an item both reports it and dismisses the dialog, so the callback runs at
            // most once per showing for a tap.
            button.onClick {
                click(item)
                dismiss()
            }
            ui.llList.addView(button)
        }
    }

    override fun initData() {}
    override fun setLayoutId(): Int {
        return R.layout.dialog_list
    }

    interface Item {
        fun showText(): String
    }

    class StringItem(val showText: String) : Item {
        override fun showText(): String {
            return showText
        }
    }

    /**
     * data rides along with the item so the callback can recover it; only text is displayed.
     */
    class ObjectItem<T>(val text: String, val data: T) : Item {
        override fun showText(): String {
            return text
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate
        // rather than later.
        val sStyle = STYLE_NO_FRAME
        val sTheme = R.style.MyBootomDialog
        this.setStyle(sStyle, sTheme)
    }

    override fun onResume() {
        super.onResume()
        val window = dialog?.window
        val wlp = window?.attributes
        // The width is set to the screen's pixel width, and the attributes are written back to the
        // window so the change takes effect.
        wlp?.width = resources.displayMetrics.widthPixels
        window?.attributes = wlp
        window?.setGravity(Gravity.BOTTOM)
    }
}
