/*
 * Walks through SMS-code login in the UI. It goes from LoginActivity to the code screen, types the
 * phone, ticks the licence box and asks for a code, then types back the code the Backend recorded
 * for that phone and expects AccessHomeActivity. The Backend runs once for the class and is
 * stopped after it.
 */
package com.brirolor.meiguanggong

import backend.Backend
import com.brirolor.meiguanggong.newpages.home.AccessHomeActivity
import com.brirolor.meiguanggong.newpages.login.LoginActivity
import com.brirolor.meiguanggong.newpages.login.VerificationCodeLoginActivity
import com.un.base.config.appConfig
import com.un.base.config.loginConfig
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Guards SMS-code login against the backend stand-in: the code it sends logs the resident in. */
@RunWith(RobolectricTestRunner::class)
class SmsLoginTest {
    @Before
    fun privacyAccepted() {
        appConfig.shownPrivacy = true
        // A logged-out start lands on LoginActivity, which the first check needs.
        loginConfig.login = false
    }

    @Test
    fun codeFromTheServerLogsIn() {
        val app = AppDriver().start()
        assertTrue(app.top is LoginActivity)
        app.tap(text(R.string.login_by_code))
        assertTrue(app.top is VerificationCodeLoginActivity)
        app.type(text(R.string.login_phone_hint), Backend.RESIDENT_PHONE)
            .tap("#loginLicenseCb")
            .tap(text(R.string.get_check_code))
        // The code is read from the Backend's record of sent messages, not from the screen.
        val code = Backend.lastSmsCode(Backend.RESIDENT_PHONE)
        assertNotNull(code)
        app.type(text(R.string.login_code_hint), code).tap(text(R.string.login_btn))
        assertTrue(app.top is AccessHomeActivity)
    }


    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start(Backend.DEFAULT_PORT)

        @AfterClass @JvmStatic
        fun stopBackend() = Backend.stop()
    }
}
