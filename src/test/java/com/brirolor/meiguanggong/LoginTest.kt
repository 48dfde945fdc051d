/*
 * Checks password login against the Backend server. A wrong password keeps the login screen with
 * an error toast, and the right one opens home. A fresh start after that goes straight to home
 * because the login is kept. Before each test, config marks the privacy notice as shown and the
 * user as logged out.
 */
package com.brirolor.meiguanggong

import backend.Backend
import com.brirolor.meiguanggong.newpages.home.AccessHomeActivity
import com.brirolor.meiguanggong.newpages.login.LoginActivity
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
import org.robolectric.shadows.ShadowToast

/** Guards password login against the backend stand-in: refused, then accepted and kept. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Before
    fun privacyAccepted() {
        appConfig.shownPrivacy = true
        loginConfig.login = false
    }

    @Test
    fun wrongPasswordIsRefusedRightOneLogsInAndStaysLoggedIn() {
        val app = AppDriver().start()
        assertTrue(app.top is LoginActivity)
        app.type(text(R.string.login_phone_hint), Backend.RESIDENT_PHONE)
            .type(text(R.string.login_pwd_hint), "Wrong2024")
            .tap("#loginLicenseCb")
            .tap(text(R.string.login_btn))
        // The refusal leaves the login screen on top.
        assertTrue(app.top is LoginActivity)
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast())

        // The fields keep their text and the licence box stays ticked, so only the password is
        // retyped.
        app.type(text(R.string.login_pwd_hint), Backend.RESIDENT_PASSWORD).tap(text(R.string.login_btn))
        assertTrue(app.top is AccessHomeActivity)
        // A new start reads the stored login and skips the login screen.
        assertTrue(AppDriver().start().top is AccessHomeActivity)
    }


    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start(Backend.DEFAULT_PORT)

        @AfterClass @JvmStatic
        fun stopBackend() = Backend.stop()
    }
}
