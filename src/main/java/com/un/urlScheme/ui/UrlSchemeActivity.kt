/*
 * Routes an incoming launch. It reads the intent's action, data and "isToMain" extra and logs
 * them. If the privacy prompt has not been shown, it opens the privacy page first; otherwise it
 * goes to "/tabMain" or "/loginPage" depending on login state. It then finishes itself so it does
 * not stay in the back stack.
 */
package com.un.urlScheme.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.un.base.config.appConfig
import com.un.base.config.loginConfig
import com.un.mvvm.ui.util.ActivityUtil
import com.un.mvvm.ui.util.startUrlActivity
import kotlin.system.exitProcess

class UrlSchemeActivity : AppCompatActivity() {
    private var appLinkAction: String? = null
    private var appLinkData: Uri? = null
    private var toMain = false

    private fun readIntent() {
        appLinkAction = intent.action
        appLinkData = intent.data
        toMain = intent.getBooleanExtra("isToMain", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readIntent()
        Log.d("bunny", "onCreate: UrlSchemeActivity," +
                String.format("isToMain is %b,appLinkData is %s,appLinkAction is %s", toMain, appLinkData, appLinkAction)
        )

        // The privacy check comes before login routing.
        if (!appConfig.shownPrivacy){
            requestPrivacy()
        }else{
            navigateNext()
        }
    }

    private fun navigateNext() {
        if (loginConfig.login) {
            startUrlActivity("/tabMain")
        } else {
            startUrlActivity("/loginPage")
        }
        finish()
    }

    private fun requestPrivacy() {
        // The callback's second argument is the result intent from the privacy page.
        startUrlActivity("/privacy") { _, data ->
            onPrivacyResult(this, data)
        }
    }

    companion object{
        private fun onPrivacyResult(activity: UrlSchemeActivity, intent: Intent?){
            // A null result intent does nothing, so this activity stays open.
            intent?.let {
                if(!it.getBooleanExtra("agree_privacy",false)){
                    // Declining closes every activity tracked by ActivityUtil and then ends the
                    // process with status 0.
                    ActivityUtil.finishAllActivity()
                    exitProcess(0)
                }else{
                    // Agreeing leads to the same routing as navigateNext.
                    if (loginConfig.login) {
                        activity.startUrlActivity("/tabMain")
                    } else {
                        activity.startUrlActivity("/loginPage")
                    }
                    activity.finish()
                }
            }
        }
    }
}
