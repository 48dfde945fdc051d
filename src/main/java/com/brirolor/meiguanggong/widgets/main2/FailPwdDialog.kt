package com.brirolor.meiguanggong.widgets.main2

import android.view.View
import com.brirolor.meiguanggong.R
import com.brirolor.meiguanggong.databinding.DialogFragPwdBinding
import com.brirolor.meiguanggong.util.extensive.Default_Machine_Pwd_Length
import com.brirolor.meiguanggong.util.extensive.generateTempPassword
import com.un.mvvm.ui.BaseDialogFragment

/**
 * Shows the temporary password of a door machine (for when opening over the network fails).
 * Arguments: equipOneLength (password length), equipOneNum (the machine's number) and
 * expiring_time (end of the user's rights in the room).
 */
class FailPwdDialog : BaseDialogFragment<DialogFragPwdBinding>() {
    override fun initView() {
        ui.pwdClose.setOnClickListener { dismiss() }
        ui.pwdConfirm.setOnClickListener { dismiss() }
    }

    override fun initData() {
        val args = arguments ?: return
        val length = args.getInt("equipOneLength", Default_Machine_Pwd_Length)
        ui.pwdOne = generateTempPassword(args.getString("equipOneNum"), length)
        val expiring = args.getString("expiring_time")
        if (expiring.isNullOrEmpty()) {
            ui.tvExpiring.visibility = View.GONE
        } else {
            ui.tvExpiring.text = getString(R.string.pwd_dialog_expiring, expiring)
        }
    }

    override fun setLayoutId() = R.layout.dialog_frag_pwd
}
