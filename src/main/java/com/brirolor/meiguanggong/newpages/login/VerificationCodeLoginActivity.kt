/*
 * Runs an SMS verification-code login screen. initView turns the agreement tip into a link, takes
 * the verify-code view model's session code from loginConfig, and wires up the buttons. The
 * send-code button first needs the agreement box ticked and the phone check passed. It then
 * requests a code, and when that request reports true, it starts a per-second timer that disables
 * the button and shows the seconds left. The login button repeats the agreement check, validates
 * phone, code and session code, and passes a VerifyCodeLoginLoginClient to LoginManager.
 */
package com.brirolor.meiguanggong.newpages.login

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.brirolor.meiguanggong.R
import com.brirolor.meiguanggong.base.loginManager.LoginManager
import com.brirolor.meiguanggong.base.loginManager.client.VerifyCodeLoginLoginClient
import com.brirolor.meiguanggong.databinding.ActivityVerificationcodeLoginBinding
import com.brirolor.meiguanggong.widgets.span.CustomURLSpan
import com.un.base.config.loginConfig
import com.un.base.ui.widget.view.WebviewUrls
import com.un.base.umeng.UmengUitl
import com.un.base.utils.resString
import com.un.base.utils.resStringFormat
import com.un.base.utils.checkUtils.isNotEmpty
import com.un.base.utils.checkUtils.isSmsCode
import com.un.base.utils.checkUtils.itemCheck
import com.un.base.vm.TimerTaskViewModel
import com.un.base.vm.VerifyCodeViewModel
import com.un.formCheck.check
import com.un.mvvm.ui.BaseActivity
import com.un.mvvm.ui.util.startActivity
import com.un.mvvm.ui.util.onClick
import com.un.utils_.ToastUtil

class VerificationCodeLoginActivity : BaseActivity<ActivityVerificationcodeLoginBinding>() {

    /**
     * The Lazy object is kept apart from the delegated property, so the view model is fetched from
     * viewModelProvider only on first access.
     */
    private val timerTaskViewModelLazy = lazy {
        viewModelProvider.get(TimerTaskViewModel::class.java)
    }
    private val timerTaskViewModel by timerTaskViewModelLazy

    private val verifyCodeViewModelLazy = lazy {
        viewModelProvider.get(VerifyCodeViewModel::class.java)
    }
    private val verifyCodeViewModel by verifyCodeViewModelLazy
    //获取验证码倒计时的时间
    private val countDownSeconds = 60

    private fun initLoginTips() {
        //目前登陆页面的说明文字是写死的，如果要修改的话，记得把截断文字的个数也带变量进来，或者修改字符串
        //替换超链接代码段
        val loginTips = ui.loginTipsTv.text.toString()
        val total = loginTips.length
        val mSpan = SpannableString(loginTips)
        val color = ForegroundColorSpan(resources.getColor(R.color.color_FF6600))
        //隐私协议
        val span = CustomURLSpan(WebviewUrls.LOGIN_SERVICE_URL, resString(R.string.loginPolicy), this, false)
        // One range covers the tip from index 10 to its end, so for a 30-character tip, characters
        // 10 through 29 become an orange link that opens LOGIN_SERVICE_URL.
        mSpan.setSpan(span, 10, total, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mSpan.setSpan(color, 10, total, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ui.loginTipsTv.text = mSpan
        // Without LinkMovementMethod the URL span is drawn, but taps on it are not delivered.
        ui.loginTipsTv.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initView() {
        initLoginTips()
        val phoneCheckItem = itemCheck { ui.phoneNumber }.isNotEmpty(resString(R.string.phone_not_right))
        // A stored SMS session id is reused so login can go ahead without sending a new code, and
        // login stays blocked while sessionCode is empty.
        if (!loginConfig.smsSesssionId.isNullOrEmpty()) {
            verifyCodeViewModel.sessionCode = loginConfig.smsSesssionId!!
        }
        ui.countDownTv.onClick {

            // The agreement must be accepted before a code is requested, and the login handler
            // repeats the same guard.
            if (!ui.loginLicenseCb.isChecked) {
                ToastUtil.show(this@VerificationCodeLoginActivity, getString(R.string.please_select_protocol))
                return@onClick
            }

            check(phoneCheckItem) {
                verifyCodeViewModel.sendLoginCode(phoneNumber = ui.phoneNumber!!).observe(this@VerificationCodeLoginActivity) {
                    if (it) {
                        // The timer is named "VerifyCode" so the observer below can cancel it by
                        // the same key.
                        timerTaskViewModel.task(0, 1000L, "VerifyCode")
                            .observe(this@VerificationCodeLoginActivity, Observer {
                                val goneSeconds = it as Long
                                // At elapsed 0 the button shows 60, and at elapsed 60 it shows 0
                                // and stays disabled. At elapsed 61 the timer is cancelled and the
                                // button text and enabled state come back.
                                if (countDownSeconds < goneSeconds) {
                                    timerTaskViewModel.cancel("VerifyCode")
                                    ui.countDownTv.isEnabled = true
                                    ui.countDownTv.text = resString(R.string.get_check_code)
                                } else {
                                    ui.countDownTv.isEnabled = false
                                    ui.countDownTv.text = resStringFormat(
                                        R.string.n_second,
                                        (countDownSeconds - it).toString()
                                    )
                                }
                            })
                    }
                }
                UmengUitl.onClickEvent(this@VerificationCodeLoginActivity, "un_loginView_get_smsCode_event")
            }
        }
        ui.loginBtn.onClick {
            val inputManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // The keyboard is hidden before any check runs, and when no view has focus the token
            // passed is null.
            inputManager.hideSoftInputFromWindow(currentFocus?.windowToken, 2)
            if (!ui.loginLicenseCb.isChecked) {
                ToastUtil.show(this@VerificationCodeLoginActivity, getString(R.string.please_select_protocol))
                return@onClick
            }
            check(
                phoneCheckItem,
                itemCheck { ui.verifyCode }.isNotEmpty(resString(R.string.code_not_empty))
                    .isSmsCode(resString(R.string.code_not_right)),
                itemCheck(verifyCodeViewModel::sessionCode).isNotEmpty(resString(R.string.code_not_send)),
                itemCheck(verifyCodeViewModel::sessionCode).isNotEmpty(resString(R.string.code_not_send))
            ) {
                // The non-null assertions depend on the checks above having rejected an empty
                // phone number and verification code.
                val loginClient =
                    VerifyCodeLoginLoginClient(ui.verifyCode!!, verifyCodeViewModel.sessionCode, ui.phoneNumber!!)
                LoginManager.login(loginClient, supportFragmentManager, true)
                UmengUitl.onClickEvent(this@VerificationCodeLoginActivity, "un_loginView_sms_login_event")
            }
        }
        ui.loginPwdClose.onClick {
            this@VerificationCodeLoginActivity.startActivity(LoginActivity::class.java)
        }
        // Password, WeChat and QQ login entries are always hidden on this screen, whatever the
        // layout sets.
        ui.pwdLogin.isVisible = false
        ui.wechatLogin.isVisible = false
        ui.qqLogin.isVisible = false
    }

    override fun initData() {

    }

    override fun setLayoutId(): Int {
        return R.layout.activity_verificationcode_login
    }
}
