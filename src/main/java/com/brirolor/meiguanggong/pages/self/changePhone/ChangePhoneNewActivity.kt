/*
 * Binds a new phone number: the user types it, requests an SMS code and submits number and code.
 * Both actions check the number with RegMatchUtils.checkPhone before calling ChangePhoneViewModel.
 * A successful send starts a repeating TimerTaskViewModel task, and the submit result picks one of
 * two CustomDialog outcomes.
 */
package com.brirolor.meiguanggong.pages.self.changePhone

import android.content.Intent
import com.brirolor.meiguanggong.R
import com.brirolor.meiguanggong.base.loginManager.LoginManager
import com.brirolor.meiguanggong.databinding.ActivityChangePhoneNewBinding
import com.brirolor.meiguanggong.pages.self.SettingActivity
import com.un.base.ui.widget.dialog.CustomDialog
import com.un.base.vm.TimerTaskViewModel
import com.un.mvvm.ui.BaseActivity
import com.un.mvvm.ui.util.onClick
import com.un.utils_.RegMatchUtils
import com.un.utils_.toast

/**
 * 换绑新手机
 */
class ChangePhoneNewActivity : BaseActivity<ActivityChangePhoneNewBinding>() {

    /**
     * Created on first use, not when the activity is constructed.
     */
    private val changePhoneViewModel by lazy {
        viewModelProvider.get(ChangePhoneViewModel::class.java)
    }

    private val timerTaskViewModel: TimerTaskViewModel by lazy {
        viewModelProvider.get(TimerTaskViewModel::class.java)
    }

    var countdownSeconds = 60

    override fun setLayoutId(): Int? = R.layout.activity_change_phone_new

    override fun initData() {

    }


    override fun initView() {
        bindClickListeners()
    }
    private fun bindClickListeners() {
        ui.tvSubmit.onClick {
            submitNewPhone()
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
        // The empty check comes first, so an empty field gets its own prompt instead of the
        // invalid-number toast.
        if (phone.isEmpty()) {
            toast("请输入新手机号")
            return
        }
        if (!RegMatchUtils.checkPhone(ui.etPhone.text.toString())) {
            toast("请输入正确机号")
            return
        }

        changePhoneViewModel.sendVerify(ui.etPhone.text.toString()).observe(this) {
            if (it) {
                // The timer starts only when sendVerify emits true, then fires after 0 ms and
                // every 1000 ms under the "VerifyCode" key.
                timerTaskViewModel.task(0L, 1000L, "VerifyCode").observe(
                    this, NewPhoneTimerTaskObserver(this)
                )
            }
        }

    }


    /**
     * 提交换绑新手机号
     */
    private fun submitNewPhone() {
        val phone = ui.etPhone.text.toString()
        val code = ui.edCode.text.toString()
        if (phone.isEmpty()) {
            toast("请输入新手机号")
            return
        }
        if (!RegMatchUtils.checkPhone(phone)) {
            toast("请输入正确机号")
            return
        }
        // Checks run in the order number empty, number invalid, code empty, so only the first
        // failure is reported.
        if (code.isEmpty()) {
            toast("请输入验证码")
            return
        }
        changePhoneViewModel.verifyNewMobile(phone, code).observe(this) {
            showChangeResult(it)
        }

    }

    private fun showChangeResult(result: Int) {
        // Only a result of exactly 1 is success. Any other value shows the "already a user"
        // message.
        if (result == 1 ) {
            CustomDialog.Builder(this)
                .setMessage("恭喜您！新手机号已经修改成功 立即前往登录~")
                .setTitle("修改成功")
                .setOnConfirmClickListener("我知道了") {
                    LoginManager.logOut(supportFragmentManager, true)
                }
                .build().shown()

        } else {
            CustomDialog.Builder(this)
                .setMessage("此手机号已成为承管家用户，不可更换")
                .setTitle("修改失败")
                .setOnConfirmClickListener("我知道了") {
                    val homeIntent = Intent(this, SettingActivity::class.java)
                    // CLEAR_TOP finishes the activities above SettingActivity when it is already
                    // on the back stack, including this one.
                    homeIntent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(homeIntent)

                }
                .build().shown()
        }
    }

}
