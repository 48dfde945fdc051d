package com.brirolor.meiguanggong

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import androidx.fragment.app.FragmentActivity
import backend.Backend
import com.brirolor.meiguanggong.alipay.AliPayClient
import com.brirolor.meiguanggong.h5WxPay.WxPayH5Activity
import com.brirolor.meiguanggong.newpages.home.AccessHomeActivity
import com.brirolor.meiguanggong.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.un.base.config.appConfig
import com.un.base.config.loginConfig
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
// The WeChat SDK's own checksum of a message (its name is obfuscated), as WeChat signs its answers.
import com.tencent.mm.opensdk.channel.a.a as MMessage

/**
 * Guards pay through the served SDKs. Nothing in the app starts a payment or sets the WeChat pay
 * listener, so the tests take the caller's part: they pay from the home screen with the app's
 * AliPayClient (no Alipay app here, and stubs/hosts names only the backend, so the SDK reaches no
 * server and the order ends unpaid), and listen on WXPayEntryActivity for WeChat's answer.
 */
@RunWith(RobolectricTestRunner::class)
class PayTest {
    @Before
    fun privacyAccepted() {
        appConfig.shownPrivacy = true
        loginConfig.login = false
    }

    @Test
    fun alipayOrderEndsUnpaid() {
        val app = AppDriver().start().login()
        // Robolectric's clock starts near zero, and the SDK turns away a pay in the first 3 s of
        // it as a repeated request (5000); a phone has been up longer.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        val outcome = ArrayList<String>()
        AliPayClient(app.top as FragmentActivity, "app_id=PLACEHOLDER&method=alipay.trade.app.pay&biz_content=%7B%7D&sign=PLACEHOLDER")
            .pay(object : PayClient.PayEvent {
                override fun success() { outcome.add("success") }
                override fun cancel() { outcome.add("cancel") }
                override fun error(errorCode: Int) { outcome.add("error $errorCode") }
                override fun unknown() { outcome.add("unknown") }
            })
        app.settle()
        // The SDK answers 4000 (failed), which AliPayClient reports as error(-1).
        assertEquals(listOf("error -1"), outcome)
    }

    @Test
    fun weChatPayCancelledIsReportedAsCancel() {
        val app = AppDriver().start()
        val outcome = ArrayList<String>()
        WXPayEntryActivity.payListener = object : WXPayEntryActivity.WxPayListener {
            override fun success() { outcome.add("success") }
            override fun cancel() { outcome.add("cancel") }
            override fun error() { outcome.add("error") }
        }
        val before = app.top
        // WeChat answers the pay the user cancelled there by starting the entry screen with the
        // response, signed the way its SDK signs it.
        val content = "weixin://sendresp?appid=WX_APP_ID_PLACEHOLDER"
        val extras = Bundle()
        PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL }.toBundle(extras)
        RuntimeEnvironment.getApplication().startActivity(
            Intent().setClass(RuntimeEnvironment.getApplication(), WXPayEntryActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", MMessage.a(content, Build.SDK_INT, "com.tencent.mm"))
        )
        app.settle()
        assertEquals(listOf("cancel"), outcome)
        assertEquals(before, app.top)
    }

    /**
     * The H5 WeChat pay page (nothing in the app starts it): a weixin:// link goes to WeChat when it
     * is installed and the page ends OK; a main-frame 404 ends it with RESULT_ERROR.
     */
    @Test
    fun wxPayPageHandsWeixinLinksToWeChat() {
        val app = AppDriver().start()
        val url = "http://mock-api.example:${Backend.DEFAULT_PORT}/h5/pay.html"
        fun open(): WxPayH5Activity {
            app.top!!.startActivityForResult(Intent(app.top, WxPayH5Activity::class.java).putExtra("url", url), 1)
            app.settle()
            return app.top as WxPayH5Activity
        }
        fun request(uri: Uri) = object : WebResourceRequest {
            override fun getUrl() = uri
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val pay = Uri.parse("weixin://wap/pay?prepayid=wx01")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, pay), ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.tencent.mm"; name = "com.tencent.mm.ui.LauncherUI" }
        })
        var page = open()
        val client = shadowOf(page.webView).webViewClient
        assertFalse(client.shouldOverrideUrlLoading(page.webView, request(Uri.parse(url))))
        assertTrue(client.shouldOverrideUrlLoading(page.webView, request(pay)))
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        app.settle()
        assertEquals(pay, app.outsideStarts.last().data)

        page = open()
        shadowOf(page.webView).webViewClient.onReceivedHttpError(page.webView, request(Uri.parse(url)), WebResourceResponse("text/html", "utf-8", 404, "Not Found", null, null))
        assertTrue(page.isFinishing)
        assertEquals(WxPayH5Activity.RESULT_ERROR, shadowOf(page).resultCode)
    }


    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start(Backend.DEFAULT_PORT)

        @AfterClass @JvmStatic
        fun stopBackend() = Backend.stop()
    }
}
