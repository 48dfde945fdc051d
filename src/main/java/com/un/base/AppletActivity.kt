package com.un.base

import com.brirolor.meiguanggong.wxapi.WeChatUtils
import com.un.base.databinding.ActivityAppletBinding
import com.un.mvvm.ui.BaseActivity

/**
 * Route "/wxMiniApp": opens the WeChat mini program appId at path, then closes.
 */
class AppletActivity : BaseActivity<ActivityAppletBinding>() {

    override fun setLayoutId() = R.layout.activity_applet

    override fun initView() {
    }

    override fun initData() {
        WeChatUtils.getInstance().jumpToChiTuMaMiniProgram(
            this,
            intent.getStringExtra("appId").orEmpty(),
            intent.getStringExtra("path").orEmpty()
        )
        finish()
    }
}
