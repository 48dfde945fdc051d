/*
 * Dialog for setting a room's machine password. It first loads any stored password from the view
 * model into both the password and confirm fields. On confirm it validates the input, submits it
 * through the view model and, once the submit reports back, shows a success toast, broadcasts a
 * StringEvent and closes. Cancelling asks for confirmation only when either field has text. roomId
 * must be non-null by the time the view is created, or the dialog throws.
 */
package com.brirolor.meiguanggong.pages.roomSetting

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.observe

import com.brirolor.meiguanggong.R
import com.brirolor.meiguanggong.UnApplication
import com.brirolor.meiguanggong.databinding.DialogUserMachinePwdLayoutBinding
import com.brirolor.meiguanggong.event.StringEvent
import com.un.base.ui.widget.dialog.CustomDialog
import com.un.base.utils.resString
import com.un.utils_.ToastUtil

import kotlin.Lazy

import org.greenrobot.eventbus.EventBus

class UserMachinePwdDialog(val roomId: String?) : DialogFragment() {

    // Shares the activity's view model when attached, otherwise uses the dialog's own
    private val viewModelLazy: Lazy<UserSettingViewModel> =
        lazy { (activity?.let { ViewModelProvider(it) }
            ?: ViewModelProvider(this))
        .get(UserSettingViewModel::class.java) }

    private fun getViewModel(): UserSettingViewModel =
        viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run in onCreate, before the dialog window is built, for the frameless
        // style and the MyDimDialog theme to apply.
        setStyle(/*dialogFragment属性*/STYLE_NO_FRAME, R.style.MyDimDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: DialogUserMachinePwdLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_user_machine_pwd_layout, container, false)
        // Both fields get the same stored password, so a user who leaves them unchanged passes the
        // match check. If nothing is stored, the LiveData never emits and both fields stay empty.
        getViewModel().initUserMachinePwd(this.roomId!!)
            .observe(this) {
                binding.pwd = it?.exclusivePwd
                binding.surePwd = it?.exclusivePwd
            }

        // The delete button closes the dialog at once, with no confirmation prompt, unlike the
        // cancel button.
        binding.deleteBtn.setOnClickListener {
            dismiss()
        }

        binding.btnCancel.setOnClickListener {
            cancel(binding)
        }

        binding.btnSure.setOnClickListener {
            submitPwd(binding)
        }
        return binding.root
    }

    /**
     * The checks run in a fixed order, and only the first failure is toasted. For example, "12345"
     * in both fields passes the empty and match checks but stops at the length check.
     */
    private fun submitPwd(binding: DialogUserMachinePwdLayoutBinding) {
        if (TextUtils.isEmpty(binding.pwd)) {
            ToastUtil.show(UnApplication.context, resString(R.string.pwd_not_empty))
            return
        }
        if (TextUtils.isEmpty(binding.surePwd)) {
            ToastUtil.show(UnApplication.context, resString(R.string.confirm_pwd_not_empty))
            return
        }
        if (binding.pwd != binding.surePwd) {
            ToastUtil.show(UnApplication.context, resString(R.string.pwd_not_same))
            return
        }
        if (binding.pwd!!.length != 6) {
            ToastUtil.show(UnApplication.context, resString(R.string.machine_pwd_must_six))
            return
        }
        // The observer runs when the view model sets its result. That happens only after the
        // remote update and the local save have both finished.
        getViewModel().submitUserMachinePwd(binding.pwd!!, this.roomId)
            .observe(this, Observer {
                ToastUtil.show(UnApplication.context, resString(R.string.operate_success))
                val event = StringEvent()
                // Subscribers on the default EventBus receive an event of type 13 before this
                // dialog closes.
                event.type = 13
                EventBus.getDefault().post(event)
                dismiss()
            })
    }

    /**
     * If both fields are empty, the dialog closes at once. Otherwise a confirmation dialog offers
     * "think again" and "quit".
     */
    fun cancel(ui: DialogUserMachinePwdLayoutBinding) {
        if (TextUtils.isEmpty(ui.pwd) && TextUtils.isEmpty(ui.surePwd)) {
            dismiss()
        } else { //只要有1个有值，就是已经输入了值
            val build = CustomDialog.Builder(activity)
                .setMessage("")
                .setTitle(resString(R.string.confirm_quit_setting))
                .setOnCancelClickListener(resString(R.string.think_once), ::ignoreClick)
                .setOnConfirmClickListener(resString(R.string.quit), ::onQuitClick)
                .build()
            // The confirmation is shown only while the host activity is not finishing.
            if (!activity?.isFinishing!!) {
                build.shown()
            }
        }
    }

    companion object {
        /**
         * Used as the "think again" handler. It does nothing itself, so the password dialog and
         * its input stay open.
         */
        fun ignoreClick(view: View?) {
            return
        }
    }

    /**
     * Used as the "quit" handler, which closes the password dialog and discards the typed input.
     */
    private fun onQuitClick(view: View?) {
        dismiss()
    }
}
