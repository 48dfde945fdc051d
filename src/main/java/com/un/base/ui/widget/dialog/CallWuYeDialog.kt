/*
 * A bottom-anchored dialog fragment that holds the phone number passed in the "phone" argument
 * and, on the phone button, opens the dialer with it; the cancel and relative buttons simply close
 * it. The style is set in onCreate and the window is sized in onStart.
 */
package com.un.base.ui.widget.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.DialogFragment
import com.un.base.R
import com.un.base.databinding.DialogFragCallBinding
import com.un.mvvm.ui.BaseDialogFragment
import com.un.utils_.dpToPx

class CallWuYeDialog : BaseDialogFragment<DialogFragCallBinding>() {
    override fun initData() {
        arguments?.let { bundle ->
            ui.phone = bundle.getString("phone")
        }
    }

    override fun initView() {
        ui.callCancel.setOnClickListener(::onCancelClick)
        ui.callPhone.setOnClickListener(::onPhoneClick)
        ui.callRelative.setOnClickListener(::onRelativeClick)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onPhoneClick(view: View) {
        dismiss()
        context?.run {
            // ACTION_DIAL only fills the dialer with the number, so no call permission is needed;
            // nothing opens if the fragment is no longer attached.
            startActivity(Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:${ui.phone}")
            })
        }
    }

    private fun onRelativeClick(view: View) {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the dialog is created, which DialogFragment does after onCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.MyBootomDialog)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog?.window

        val layoutParams = window?.attributes
        layoutParams?.run {
            // The width is the screen width minus dpToPx of 20f; for example, a 1080 px screen
            // where that gives 60 px yields 1020.
            width = resources.displayMetrics.widthPixels - 20f.dpToPx(requireContext()).toInt()
        }
        // Assigning the attributes back makes the window apply the new width.
        window?.attributes = layoutParams
        window?.setGravity(Gravity.BOTTOM)
    }


    override fun setLayoutId() = R.layout.dialog_frag_call
}
