/*
 * Splash screen that asks the open-screen handler for its decision. It either moves straight on to
 * UrlSchemeActivity, or, when an ad is reported, stays until it has been paused and resumed before
 * moving on.
 */
package com.brirolor.meiguanggong

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.brirolor.meiguanggong.datarefresh.UNOpenScreenHandel
import com.un.urlScheme.ui.UrlSchemeActivity

class SplashActivity : FragmentActivity() {
    var adContainer: FrameLayout? = null
    var activity: Activity? = null
    private var pendingJump = false
    private var leftForAd = false
    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        Log.d("bunny", "onCreate: SplashActivity")
        activity=this
        adContainer = findViewById(R.id.fl)
        UNOpenScreenHandel.instance.requestData() // the open-screen decision: location and ad setting for the next start
        // Records whether an ad is shown; only in that case can onPause arm the delayed jump.
        leftForAd = UNOpenScreenHandel.instance.isOpenScreenAD
        if(!UNOpenScreenHandel.instance.isOpenScreenAD){
            startActivity(Intent(activity, UrlSchemeActivity::class.java))
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        if (leftForAd) {
            pendingJump = true
        }
    }

    override fun onResume() {
        super.onResume()
        // 返回应用时跳转下一页
        if (pendingJump) {
            startActivity(Intent(activity, UrlSchemeActivity::class.java))
            finish()
        }
    }

}
