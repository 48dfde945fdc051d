/*
 * Hosts a WebViewFragment full-screen, built from the url, title and showBack extras that start
 * puts into the intent. Back presses first go through the page's history and close the screen only
 * when there is none.
 */
package com.un.base.ui.widget.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.un.base.R
import com.un.base.databinding.ActivityChiTuMaWebViewBinding
import com.un.mvvm.ui.BaseActivity

/**
 * 全屏网页：承载 WebViewFragment，参数 url、title、showBack（也是 FRoute "/web" 的参数）。
 */
class ChiTuMaWebViewActivity : BaseActivity<ActivityChiTuMaWebViewBinding>() {

    companion object {
        fun start(url: String, title: String, showBack: Boolean, context: Context) {
            context.startActivity(Intent(context, ChiTuMaWebViewActivity::class.java).apply {
                putExtra("url", url)
                putExtra("title", title)
                putExtra("showBack", showBack)
                // A context that is not an Activity has no task to join, so a new task is needed
                // to start from it.
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }

    private var webFragment: WebViewFragment? = null

    override fun setLayoutId(): Int = R.layout.activity_chi_tu_ma_web_view

    override fun initView() {
        // A missing url becomes empty, and showBack defaults to true.
        val fragment = WebViewFragment.newInstance(
            intent.getStringExtra("url") ?: "",
            intent.getStringExtra("title"),
            intent.getBooleanExtra("showBack", true)
        )
        webFragment = fragment
        // replace swaps any fragment already in the container rather than stacking a second one.
        supportFragmentManager.beginTransaction().replace(R.id.flWebContainer, fragment).commit()
    }

    override fun initData() {
    }

    /** 网页能后退时先后退，否则关闭页面 */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // A null result (no fragment yet) and false both fall through to closing the screen.
        if (webFragment?.goBack() != true) {
            super.onBackPressed()
        }
    }
}
