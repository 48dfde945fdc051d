package com.brirolor.meiguanggong.base.loginManager.client

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.brirolor.meiguanggong.util.extensive.QQ_APP_ID
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import org.json.JSONObject

/**
 * Runs the QQ SDK's login and hands its access token back to the caller: RESULT_OK with extra
 * "token", or RESULT_CANCELED when the login fails or is cancelled.
 */
class QQLoginUtilsActivity : AppCompatActivity(), IUiListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Tencent.createInstance(QQ_APP_ID, applicationContext).login(this, "all", this)
    }

    override fun onComplete(response: Any?) {
        setResult(RESULT_OK, Intent().putExtra("token", (response as? JSONObject)?.optString("access_token")))
        finish()
    }

    override fun onError(error: UiError?) = finish()

    override fun onCancel() = finish()

    override fun onWarning(code: Int) {}
}
