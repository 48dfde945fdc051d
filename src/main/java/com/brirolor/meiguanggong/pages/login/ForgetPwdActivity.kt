/*
 * Runs the password-reset screen. The intent supplies a title and phone number, which are bound
 * into ForgetPwdModel, and setForgetMode re-renders the layout whenever the phone, password or
 * visibility LiveData changes. Clicks are checked locally before sendVerifyCode or resetPassword
 * is called. Model results come back through verifyCodeSendSuccess, which starts a countdown, and
 * forgetPwdSuccess, which shows a toast and then leaves the screen.
 */
package com.brirolor.meiguanggong.pages.login

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.brirolor.meiguanggong.R
import com.brirolor.meiguanggong.base.loginManager.LoginManager
import com.brirolor.meiguanggong.databinding.ActivityForgetPwdBinding
import com.un.base.config.loginConfig
import com.un.base.utils.resString
import com.un.mvvm.ui.BaseActivity
import com.un.utils_.RegMatchUtils
import com.un.utils_.ToastUtil
import java.util.Timer
import java.util.TimerTask
import java.util.regex.Pattern

class ForgetPwdActivity : BaseActivity<ActivityForgetPwdBinding>(), View.OnClickListener {
    private val viewModel: ForgetPwdModel by lazy { viewModelProvider.get(ForgetPwdModel::class.java) }

    private var countdownTimer: Timer? = null   //倒计时间

    /**
     * Seconds left before another code may be requested; set back to 60 when the countdown ends.
     */
    private var countdownSeconds = 60    //倒计时的时间

    private var title = ""  // 标题


    override fun setLayoutId(): Int = R.layout.activity_forget_pwd

    override fun initData() {
        // 设置标题
        if (intent.hasExtra("title")) {
            intent.getStringExtra("title")!!.let {
                title = it
                ui.forgetPwdHead.setHeadTitle(it)
            }
        } else {
            title = resString(R.string.forget_password)
            ui.forgetPwdHead.setHeadTitle(title)
        }
        // 绑定监听
        viewModel.phoneNum.observe(this) { _ ->
            ui.setForgetMode(viewModel)
        }
        // Set after the observer is registered so this first value also triggers setForgetMode; a
        // missing extra becomes an empty string.
        viewModel.phoneNum.value = intent.getStringExtra("phoneNum") ?: ""
        // When eyeOpen is true the password is masked, and when false it is shown as plain text.
        viewModel.eyeOpen.observe(this) { _ ->
            ui.forgetPwdEt.transformationMethod =
                if (viewModel.eyeOpen.value!!) PasswordTransformationMethod.getInstance() else HideReturnsTransformationMethod.getInstance()
            // Changing the transformation method moves the cursor, so it is put back at the end of
            // the password.
            ui.forgetPwdEt.setSelection(viewModel.resetPassword.value!!.length)
            ui.setForgetMode(viewModel)
        }
        viewModel.resetPassword.observe(this) { _ ->
            ui.setForgetMode(viewModel)
        }

        // Each true value schedules a task that runs at once and then every 1000 ms. The button
        // label doubles as state, because the click handler only sends a code while the label
        // equals fetch_code.
        viewModel.verifyCodeSendSuccess.observe(this) {
            if(it) {
                if (countdownTimer == null) countdownTimer = Timer()
                countdownTimer!!.scheduleAtFixedRate(object : TimerTask() {
                    override fun run() {
                        this@ForgetPwdActivity.runOnUiThread {
                            // Example: the first tick turns 60 into 59 and shows "59秒". After
                            // sixty ticks the label reads "0秒", and the next tick resets the count
                            // to 60, cancels the timer and restores the fetch_code text.
                            if (countdownSeconds > 0) {
                                countdownSeconds -= 1
                                ui.forgetPwdVerifyCode.text = countdownSeconds.toString() + "秒"
                            } else {
                                countdownSeconds = 60
                                countdownTimer?.cancel()
                                countdownTimer = null
                                ui.forgetPwdVerifyCode.text = resString(R.string.fetch_code)
                            }
                        }
                    }
                }, 0, 1000)
            }
        }
        viewModel.forgetPwdSuccess.observe(this) {
            if(it){
                // Any title other than the default forget_password text gets the setting_password
                // toast instead.
                if (title == resString(R.string.forget_password))
                    ToastUtil.show(this,resString(R.string.pwd_change_success))
                else
                    ToastUtil.show(this,resString(R.string.setting_password))
                // When not logged in the screen just closes; otherwise LoginManager.logOut is
                // called with the fragment manager.
                if(!loginConfig.login){
                    finish()
                }else {
                    LoginManager.logOut(
                        supportFragmentManager,true)
                }
            }
        }
    }

    override fun initView() {
        ui.forgetPwdDel.setOnClickListener(this)
        ui.forgetPwdVerifyCode.setOnClickListener(this)
        ui.forgetPwdEye.setOnClickListener(this)
        ui.forgetPwdConfirm.setOnClickListener(this)
    }

    override fun onDestroy() {
        // Stops pending countdown ticks so they do not touch views after the activity is
        // destroyed.
        countdownTimer?.cancel()
        super.onDestroy()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Checks run in order, and the first failure shows its toast and stops: phone format,
            // empty code, no session id from a sent code, empty password, then the password
            // pattern.
            R.id.forget_pwd_confirm -> {
                if (!checkPhoneNumber(viewModel.phoneNum.value!!)) {
                    ToastUtil.show(this, resString(R.string.phone_not_right))
                }else if(viewModel.verifyCode.isEmpty()){
                    ToastUtil.show(this, resString(R.string.code_not_empty))
                }else if(viewModel.sessionCode.isEmpty()){
                    ToastUtil.show(this, resString(R.string.code_not_right))
                }else if(viewModel.resetPassword.value!!.isEmpty()){
                    ToastUtil.show(this, resString(R.string.pwd_not_empty))
                }else if(!Pattern.compile("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(.{8,16})$").matcher(
                        viewModel.resetPassword.value!!).matches()){
                    // Reached when the password lacks a digit, a lowercase letter or an uppercase
                    // letter, or is not 8 to 16 characters long; "abcdefg1" fails because it has
                    // no uppercase letter.
                    ToastUtil.show(this, resString(R.string.input_password))
                }else{
                    viewModel.resetPassword()
                }
            }

            R.id.forget_pwd_verify_code -> {
                if(ui.forgetPwdVerifyCode.text == resString(R.string.fetch_code)) {
                    if (checkPhoneNumber(viewModel.phoneNum.value!!)) {
                        viewModel.sendVerifyCode()
                    } else {
                        ToastUtil.show(this, resString(R.string.phone_not_right))
                    }
                } else {
                    ToastUtil.show(this,resString(R.string.send_code_ing))
                }
            }

            R.id.forget_pwd_eye -> {
                viewModel.eyeOpen.value = !viewModel.eyeOpen.value!!
            }

            R.id.forget_pwd_del -> {
                // Clearing the phone fires the phoneNum observer, which re-renders the layout.
                viewModel.phoneNum.value = ""
            }
        }
    }

    /*
    *  验证电话号
    * */
    private fun checkPhoneNumber(phoneNumber: String?): Boolean {
        return RegMatchUtils.isValidMobileNumber(phoneNumber)
    }
}
