/*
 * Shows the phone number whose bound accounts will be removed. The cancel button opens
 * CancelAccountDialog, whose callback runs the cancellation through CancelAccountViewModel and
 * logs the user out once it reports true.
 */
package com.brirolor.meiguanggong.pages.cancelAccount

import com.brirolor.meiguanggong.R
import com.brirolor.meiguanggong.base.loginManager.LoginManager
import com.brirolor.meiguanggong.databinding.ActivityCancelAccountBinding
import com.brirolor.meiguanggong.widgets.CancelAccountDialog
import com.un.base.config.userConfig
import com.un.base.umeng.UmengUitl
import com.un.base.utils.resStringFormat
import com.un.mvvm.ui.BaseActivity
import com.un.mvvm.ui.util.onClick
import com.un.utils_.RegMatchUtils

class CancelAccountActivity : BaseActivity<ActivityCancelAccountBinding>() {

    val cancelAccountViewModel: CancelAccountViewModel by lazy {
        viewModelProvider.get(CancelAccountViewModel::class.java)
    }

    override fun initView() {
        // A missing number becomes empty. Numbers that pass checkPhone are shown in their
        // blurPhone form, and others are shown as they are.
        val mobile = userConfig.mobile ?: ""
        ui.removeAllBindAccount = resStringFormat(
            R.string.remove_all_bind_account,
            if (RegMatchUtils.checkPhone(mobile)) {
                RegMatchUtils.blurPhone(mobile)
            } else mobile
        )
        ui.btnCancelAccount.onClick {
            CancelAccountDialog {
                // Once the account is gone the session ends and the login page opens.
                cancelAccountViewModel.cancelAccount().observe(this@CancelAccountActivity) {
                    if (it) LoginManager.logOut(supportFragmentManager, true)
                }
            }.show(
                supportFragmentManager,
                "CancelAccountDialog"
            )
            // The analytics event is sent on every tap, whatever happens in the dialog.
            UmengUitl.onClickEvent(this@CancelAccountActivity, "un_mine_cancelAccount_event")
        }


    }

    override fun setLayoutId(): Int = R.layout.activity_cancel_account
    override fun initData() {
    }

}
