/*
 * Shows a loading dialog on the given FragmentManager and tracks whether it is displayed through
 * its own show flag. Text set before onCreateView is kept in loadingText and copied into the
 * inflated TextView, so messages set early are not lost.
 */
package com.un.base.ui

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.un.base.R
import com.un.base.utils.resString
import com.un.mvvm.ui.loading.UiLoading
import com.un.mvvm.ui.util.tryNull

class LoadingDialog(val fm: FragmentManager): DialogFragment(), UiLoading {
    /**
     * Holds the latest text so onCreateView can apply it once the view is inflated.
     */
    private var loadingText = resString(R.string.loading)

    fun updateMessage(s: String) {
        loadingText = s
        message?.text = s
    }

    /**
     * Resets the text to the default first, so a later showLoading without a message shows the
     * default string. The show flag makes a second hide do nothing.
     */
    override fun hideLoading() {
        updateMessage(resString(R.string.loading))
        this.tryNull {
            if (show) {
                show = false
                dismissAllowingStateLoss()
            }
        }
    }

    override fun isShow(): Boolean {
        return this.show
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.dialog_loading)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(true)
        // Swallow the back key so the loading dialog can't be dismissed by it
        dialog.setOnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_loading, container, false)
        message = view.findViewById(R.id.tvMessage)
        message?.text = loadingText
        return view
    }
    var message: TextView ?= null
    /**
     * Set before show() and cleared before dismiss, so repeated showLoading or hideLoading calls
     * do nothing until the state flips.
     */
    var show = false

    override fun showLoading(message: String?) {
        this.tryNull {
            if (!show) {
                show = true
                show(fm, null)
            }
        }
        // A null message keeps the current text. A non-null one is stored and written to the
        // TextView if the view already exists.
        message?.let {
            updateMessage(it)
        }
    }

    override fun setMessage(message: String) {
       updateMessage(message)
    }
}
