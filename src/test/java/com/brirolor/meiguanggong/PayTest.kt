package com.brirolor.meiguanggong

import androidx.fragment.app.FragmentActivity
import backend.Backend
import com.brirolor.meiguanggong.alipay.AliPayClient
import com.brirolor.meiguanggong.newpages.home.AccessHomeActivity
import com.un.base.config.appConfig
import com.un.base.config.loginConfig
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Guards Alipay through the served SDK: nothing in the app starts a payment, so the test pays from
 * the home screen with the app's AliPayClient. There is no Alipay app here and the SDK's servers
 * cannot be reached (stubs/hosts names only the backend), so the order ends unpaid.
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
        val app = AppDriver().start()
            .type(text(R.string.login_phone_hint), Backend.RESIDENT_PHONE)
            .type(text(R.string.login_pwd_hint), Backend.RESIDENT_PASSWORD)
            .tap("#loginLicenseCb")
            .tap(text(R.string.login_btn))
        assertTrue(app.top is AccessHomeActivity)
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

    private fun text(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start(Backend.DEFAULT_PORT)

        @AfterClass @JvmStatic
        fun stopBackend() = Backend.stop()
    }
}
