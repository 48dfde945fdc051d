/*
 * Runs the password login screen. It first styles the agreement tip as a coloured link, then wires
 * each button to its action. A login tap requires the agreement checkbox to be ticked and hides
 * the keyboard. It then runs the phone and password checks, whose trailing block calls
 * LoginManager.login with a PswLoginClient built from the bound fields. Other taps open
 * verification-code login, toggle password visibility, or open the forgot-password screen carrying
 * the typed phone number.
 */
package com.brirolor.meiguanggong.newpages.login

import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.brirolor.meiguanggong.R
import com.brirolor.meiguanggong.base.loginManager.LoginManager
import com.brirolor.meiguanggong.base.loginManager.client.PswLoginClient
import com.brirolor.meiguanggong.databinding.ActivityLoginBinding
import com.brirolor.meiguanggong.pages.login.ForgetPwdActivity
import com.brirolor.meiguanggong.widgets.span.CustomURLSpan
import com.un.base.ui.widget.view.WebviewUrls
import com.un.base.utils.checkUtils.isNotEmpty
import com.un.base.utils.checkUtils.isPassword
import com.un.base.utils.checkUtils.itemCheck
import com.un.base.utils.resString
import com.un.base.vm.TimerTaskViewModel
import com.un.base.vm.VerifyCodeViewModel
import com.un.formCheck.check
import com.un.mvvm.ui.BaseActivity
import com.un.mvvm.ui.util.onClick
import com.un.mvvm.ui.util.startActivity
import com.un.utils_.ToastUtil

class LoginActivity : BaseActivity<ActivityLoginBinding>() {
    private val timerTaskViewModel: TimerTaskViewModel by lazy {
        viewModelProvider.get(
            TimerTaskViewModel::class.java
        )
    }
    private var countdownSeconds = 60
    private val verifyCodeViewModel: VerifyCodeViewModel by lazy {
        viewModelProvider.get(
            VerifyCodeViewModel::class.java
        )
    }


    /**
     * 初始化隐私协议
     */
    private fun initPolicyText() {
        // Both spans run from index 10 to the end of the tip text, so the text must be at least 10
        // characters long or setSpan throws.
        val totalText = ui.loginTipsTv.text.toString()
        val length = totalText.length
        val spanString = SpannableString(totalText)
        val policy = resString(R.string.loginPolicy)
        val span1 = ForegroundColorSpan(resources.getColor(R.color.color_FF6600))
        val clickSpan = CustomURLSpan(WebviewUrls.LOGIN_SERVICE_URL, policy, this, false)
        spanString.setSpan(clickSpan, 10, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanString.setSpan(span1, 10, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        ui.loginTipsTv.text = spanString
        // LinkMovementMethod is what makes the click span respond to taps; without it the text
        // would only show the colour.
        ui.loginTipsTv.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initView() {

        //隐私协议
        initPolicyText()
        // The phone check is built once and reused on every login tap; its lambda returns the
        // bound phone number rather than a fixed value.
        val pwdLoginPhoneNumCheck = itemCheck { ui.phoneNumber }.isNotEmpty(resString(R.string.phone_not_right))

        // Starts with eyeOpen set to true, which also keeps the later !! toggle from meeting null.
        ui.eyeOpen = true
        ui.loginBtn.onClick {
            //判断是否勾选协议
            if (!ui.loginLicenseCb.isChecked){
                // Returns before the keyboard is hidden or any field is checked when the agreement
                // box is unchecked.
                ToastUtil.show(this@LoginActivity, getString(R.string.please_select_protocol))
                return@onClick
            }
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // Hides the soft keyboard before validation; when no view has focus, the token passed
            // is null.
            imm.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            // Checks run in array order: the phone must be non-empty, then the password must be
            // non-empty and pass isPassword; toast is set to false.
            arrayOf(
                pwdLoginPhoneNumCheck,
                itemCheck { ui.password }
                    .isNotEmpty(resString(R.string.pwd_not_empty))
                    .isPassword(resString(R.string.pwd_need_limit))
            ).check(toast = false) {
                // Both bound values are dereferenced with !!, so they must be non-null when this
                // block runs.
                LoginManager.login(
                    PswLoginClient(ui.phoneNumber!!, ui.password!!),
                    supportFragmentManager,
                    true
                )
            }
        }

        //验证码登录
        ui.pwdLogin.onClick {
            startActivity(VerificationCodeLoginActivity::class.java)
        }
        //眼睛
        ui.loginPwdEyeView.onClick {
            ui.eyeOpen = !ui.eyeOpen!!

        }
        //忘记密码
        ui.loginPwdForgetPwd.onClick {
            val intent = Intent()
            intent.setClass(this.context, ForgetPwdActivity::class.java)
            // Forwards the current phone number, which may be null, under the key "phoneNum".
            intent.putExtra("phoneNum", ui.phoneNumber)
            startActivity(intent)
        }
        // Both third-party login buttons are hidden every time initView runs.
        ui.wechatLogin.visibility = View.GONE
        ui.qqLogin.visibility = View.GONE
    }

    override fun setLayoutId() = R.layout.activity_login

    override fun initData() {
    }
}
