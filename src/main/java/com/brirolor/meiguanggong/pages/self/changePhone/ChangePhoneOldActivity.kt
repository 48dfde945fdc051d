package com.brirolor.meiguanggong.pages.self.changePhone

import android.graphics.Color
import com.brirolor.meiguanggong.R
import com.brirolor.meiguanggong.databinding.ActivityChangePhoneOldBinding
import com.un.base.config.userConfig
import com.un.base.vm.TimerTaskViewModel
import com.un.mvvm.ui.BaseActivity
import com.un.mvvm.ui.util.onClick
import com.un.mvvm.ui.util.startActivity
import com.un.utils_.RegMatchUtils
import com.un.utils_.toast

/**
 * 换绑旧手机
 */
class ChangePhoneOldActivity : BaseActivity<ActivityChangePhoneOldBinding>() {

    private val changePhoneViewModel by lazy {
        viewModelProvider.get(ChangePhoneViewModel::class.java)
    }

    private val timerTaskViewModel: TimerTaskViewModel by lazy {
        viewModelProvider.get(TimerTaskViewModel::class.java)
    }

    var countdownSeconds = 60

    private var oldPhone = ""

    override fun setLayoutId(): Int? = R.layout.activity_change_phone_old

    override fun initData() {

    }


    override fun initView() {
        // The field shows a masked number, so the checks and requests below use oldPhone, not the
        // field text. When mobile is null or fails checkPhone, oldPhone takes the typed text.
        val phone = userConfig.mobile
        if (phone != null) {
            if (RegMatchUtils.checkPhone(phone)) {
                ui.etPhone.isFocusable = false
                ui.etPhone.setTextColor(Color.parseColor("#B0B7BF"))
                ui.etPhone.setText(RegMatchUtils.blurPhone(phone))
                oldPhone = phone
            }
        }
        bindClickListeners()
    }

    private fun bindClickListeners() {
        ui.tvSubmit.onClick {
            verifyOldPhone()
        }
        ui.tvGetSms.onClick {
            requestSmsCode()
        }
    }

    /**
     * 发送短信验证码，并启动本地倒计时
     */
    private fun requestSmsCode() {
        val phone = ui.etPhone.text
        if (phone.isEmpty()) {
            toast(getString(R.string.please_input_old_phone))
            return
        }
        // When the field is editable, the typed text becomes oldPhone and is checked here.
        if (ui.etPhone.isFocusable) oldPhone = phone.toString()
        if (oldPhone.length != 11) {
            toast(getString(R.string.please_input_correct_phone))
            return
        }

        changePhoneViewModel.sendVerify(oldPhone).observe(this) {
            if (it) {
                timerTaskViewModel.task(0L, 1000L, "VerifyCode").observe(
                    this, OldPhoneTimerTaskObserver(this)
                )
            }
        }

    }


    /**
     * 校验原手机号
     */
    private fun verifyOldPhone() {
        val phone = ui.etPhone.text.toString()
        val code = ui.edCode.text.toString()
        if (phone.isEmpty()) {
            toast("请输入原手机号")
            return
        }
        // As with the send, oldPhone (the typed text when the field is editable) is checked and submitted.
        if (ui.etPhone.isFocusable) oldPhone = phone
        if (!RegMatchUtils.checkPhone(oldPhone)) {
            toast("请输入正确机号")
            return
        }
        if (code.isEmpty()) {
            toast("请输入验证码")
            return
        }
        // The activity moves to the new-number screen only on a true result. On false it stays
        // here.
        changePhoneViewModel.verifyOldMobile(oldPhone, code).observe(this) {
            if (it) {
                startActivity(ChangePhoneNewActivity::class.java)
            }

        }

    }
}
