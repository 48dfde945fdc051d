/*
 * Logs a user in with a phone number and an SMS code. Sending a code disables the send button and
 * starts a one-second timer task, whose ticks go to PhoneTimerTaskObserver along with the
 * countdown. Submitting validates the phone and code, then calls loginByCode without observing a
 * result here. When launched with isStartMainUi false, the screen also finishes on a true login
 * event.
 */
package com.brirolor.meiguanggong.pages.login

import android.annotation.SuppressLint
import androidx.lifecycle.observe
import com.brirolor.meiguanggong.R
import com.brirolor.meiguanggong.databinding.ActivityDialogCodeBinding
import com.brirolor.meiguanggong.pages.self.changePhone.PhoneTimerTaskObserver
import com.un.base.loginManager.loginOperate
import com.un.base.utils.resString
import com.un.base.utils.checkUtils.isNotEmpty
import com.un.base.utils.checkUtils.isPhoneNumber
import com.un.base.utils.checkUtils.isSmsCode
import com.un.base.utils.checkUtils.itemCheck
import com.un.base.vm.TimerTaskViewModel
import com.un.base.vm.VerifyCodeViewModel
import com.un.formCheck.check
import com.un.mvvm.ui.BaseActivity
import com.un.mvvm.ui.util.onClick

class DialogCodeActivity : BaseActivity<ActivityDialogCodeBinding>() {
    val timerTaskViewModel by lazy { viewModelProvider[TimerTaskViewModel::class.java] }
    val verifyCodeViewModel by lazy { viewModelProvider[VerifyCodeViewModel::class.java] }

    /**
     * Countdown length in seconds: 6 * 10 = 60. It is shown first on the button as "60s" and
     * handed to the timer observer as its starting value.
     */
    var countDown = 6 * 10

    companion object {
        const val LOGIN_TOKEN = "login_code"
        const val LOGIN_TYPE = "login_type"
    }

    /**
     * Read once, lazily, from the launching intent; a missing extra counts as true.
     */
    val startMainUi by lazy { intent.getBooleanExtra("isStartMainUi", true) }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        if (!startMainUi) {
            loginOperate.logInOutEvent.addEventListener(this) {
                if (it) {
                    finish()
                }
            }
        }

        ui.phoneVerifySendCode.onClick {
            verifyCodeViewModel.sendLoginCode(ui.phoneVerifyPhoneInput.text.toString()).observe(this@DialogCodeActivity) {
                // Disabling the button before the timer starts stops it from taking another send
                // click while it stays disabled.
                ui.phoneVerifySendCode.isEnabled = false
                ui.phoneVerifySendCode.text = "${countDown}s"
                // Zero initial delay and a 1000 ms period under the "VerifyCode" tag; the lambda
                // hands the observer the send button whenever it is invoked.
                timerTaskViewModel.task(0L, 1000L, "VerifyCode").observe(
                    this@DialogCodeActivity, PhoneTimerTaskObserver(this@DialogCodeActivity, countDown) { ui.phoneVerifySendCode }
                )
            }
        }

        ui.phoneVerifyCancel.onClick { finish() }

        ui.phoneVerifyCommit.onClick {
            check(
                { ui.phoneVerifyPhoneInput.text.toString() }.itemCheck()
                    .isNotEmpty(resString(R.string.phone_not_right))
                    .isPhoneNumber(resString(R.string.phone_not_right)),
                { ui.phoneVerifyCodeInput.text.toString() }.itemCheck()
                    .isNotEmpty(resString(R.string.code_not_empty))
                    .isSmsCode(resString(R.string.code_not_right))
            ) {
                // The local checks cover only emptiness and format. This call's outcome is not
                // observed here, so the only shown ways this screen closes are the cancel button
                // and the login-event listener registered when startMainUi is false.
                verifyCodeViewModel.loginByCode(
                    ui.phoneVerifyPhoneInput.text.toString(),
                    ui.phoneVerifyCodeInput.text.toString()
                )
            }
        }
    }

    override fun setLayoutId(): Int = R.layout.activity_dialog_code

    override fun initData() {
    }
}
