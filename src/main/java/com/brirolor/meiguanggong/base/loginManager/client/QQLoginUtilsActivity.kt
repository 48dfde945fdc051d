package com.brirolor.meiguanggong.base.loginManager.client

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.brirolor.meiguanggong.util.extensive.QQ_APP_ID
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.un.utils_.XLogUtils
import org.json.JSONObject

/**
 * QQ 登录：QQ SDK 登录成功后以 "token"（access_token）返回 RESULT_OK，失败或取消返回 RESULT_CANCELED
 */
class QQLoginUtilsActivity : AppCompatActivity() {

    private val listener = object : IUiListener {
        override fun onComplete(response: Any?) {
            val token = (response as? JSONObject)?.optString("access_token")
            setResult(RESULT_OK, Intent().putExtra("token", token))
            finish()
        }

        override fun onError(error: UiError?) {
            XLogUtils.e("QQ login error ${error?.errorCode} ${error?.errorMessage}", "QQLogin")
            setResult(RESULT_CANCELED)
            finish()
        }

        override fun onCancel() {
            setResult(RESULT_CANCELED)
            finish()
        }

        override fun onWarning(code: Int) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Tencent.createInstance(QQ_APP_ID, applicationContext).login(this, "all", listener)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Tencent.onActivityResultData(requestCode, resultCode, data, listener)
    }
}
