/*
 * Lets the user change their password. Each of the three password fields gets a show/hide toggle.
 * The submit button validates all three fields before asking ChangePasswordViewModel to reset the
 * password, and the screen closes itself only after the view model's LiveData emits true. Links
 * also open the forgot-password and cancel-account screens.
 */
package com.brirolor.meiguanggong.pages.changePassword

import android.content.Intent
import androidx.lifecycle.observe
import com.brirolor.meiguanggong.R
import com.brirolor.meiguanggong.databinding.ActivityChangePasswordBinding
import com.brirolor.meiguanggong.pages.cancelAccount.CancelAccountActivity
import com.brirolor.meiguanggong.pages.login.ForgetPwdActivity
import com.un.base.utils.resString
import com.un.base.utils.checkUtils.isNotEmpty
import com.un.base.utils.checkUtils.isPasswordNew
import com.un.base.utils.checkUtils.isEquals
import com.un.base.utils.checkUtils.isNotEquals
import com.un.base.utils.checkUtils.itemCheck
import com.un.formCheck.check
import com.un.mvvm.ui.BaseActivity
import com.un.mvvm.ui.util.onClick
import com.un.mvvm.ui.util.startActivity

class ChangePasswordActivity: BaseActivity<ActivityChangePasswordBinding>() {
    val viewModel by lazy { viewModelProvider[ChangePasswordViewModel::class.java] }
    override fun initView() {

        // Each toggle flips only its own include's isShowIcon flag, so the three fields show or
        // hide independently of one another.
        ui.iOld.ivIsShowIcon.onClick {
            ui.iOld.isShowIcon = !ui.iOld.isShowIcon!!
        }
        ui.iNew.ivIsShowIcon.onClick {
            ui.iNew.isShowIcon = !ui.iNew.isShowIcon!!
        }
        ui.iAgain.ivIsShowIcon.onClick {
            ui.iAgain.isShowIcon = !ui.iAgain.isShowIcon!!
        }

        ui.tvForgetPwd.onClick {
            startActivity(Intent(this@ChangePasswordActivity, ForgetPwdActivity::class.java))
        }

        ui.btnSubmit.onClick {

            // Each rule chain starts from a lambda, so field values are read when the check runs
            // rather than when the chain is built. The confirmation field carries the extra rules:
            // it must equal the new password and must differ from the old one, and these are
            // tested after its emptiness and format rules.
            check(
                { ui.oldPassword }.itemCheck().isNotEmpty(resString(R.string.old_pwd_not_empty)),
                { ui.newPassword }.itemCheck().isNotEmpty(resString(R.string.new_pwd_not_empty))
                    .isPasswordNew(resString(R.string.input_new_password)),
                { ui.againNewPassword }.itemCheck().isNotEmpty(resString(R.string.again_pwd_not_empty))
                    .isPasswordNew(resString(R.string.input_new_password))
                    .isEquals(ui.newPassword, resString(R.string.pwd_not_same))
                    .isNotEquals(ui.oldPassword, resString(R.string.pwd_same))
            ) {
                // A false emission leaves the screen open so the user can try again; only a true
                // value calls finish().
                viewModel.resetPassword(ui.oldPassword!!, ui.newPassword!!).observe(this@ChangePasswordActivity) {
                    if (it) {
                        finish()
                    }
                }
            }
        }

        ui.tvCancelAccount.onClick {
            startActivity(CancelAccountActivity::class.java)
        }
    }

    override fun setLayoutId(): Int  = R.layout.activity_change_password

    override fun initData() {
    }
}
