package com.brirolor.meiguanggong.pages.login

import android.content.Intent
import com.brirolor.meiguanggong.R
import com.brirolor.meiguanggong.databinding.ActivityWarmTipsBinding
import com.un.base.config.appConfig
import com.un.mvvm.ui.BaseActivity
import com.un.mvvm.ui.util.onClick

/**
 * Privacy consent on first start (route "/privacy"). Answers RESULT_OK with "agree_privacy":
 * true when accepted, false when refused; acceptance is remembered so later starts skip it.
 */
class WarmTipsActivity : BaseActivity<ActivityWarmTipsBinding>() {

    override fun setLayoutId() = R.layout.activity_warm_tips

    override fun initView() {
        ui.warmTipsAgree.onClick {
            appConfig.shownPrivacy = true
            answer(true)
        }
        ui.warmTipsDisagree.onClick {
            answer(false)
        }
    }

    override fun initData() {
    }

    private fun answer(agree: Boolean) {
        setResult(RESULT_OK, Intent().putExtra("agree_privacy", agree))
        finish()
    }
}
