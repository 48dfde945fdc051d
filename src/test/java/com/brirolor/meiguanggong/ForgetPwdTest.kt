/*
 * Runs the forgot-password flow from the login screen against the Backend server. It asks for an
 * SMS code, reads that code back from the backend and sets a new password. It then checks that
 * login refuses the old password and accepts the new one. The companion starts the backend before
 * the class's tests and stops it afterwards.
 */
package com.brirolor.meiguanggong

import backend.Backend
import com.brirolor.meiguanggong.newpages.home.AccessHomeActivity
import com.brirolor.meiguanggong.newpages.login.LoginActivity
import com.brirolor.meiguanggong.pages.login.ForgetPwdActivity
import com.un.base.config.appConfig
import com.un.base.config.loginConfig
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Guards the forgotten-password reset: afterwards the old password is refused and the new one logs in. */
@RunWith(RobolectricTestRunner::class)
class ForgetPwdTest {
    /**
     * Before each test the privacy notice counts as shown and the user as logged out, so start
     * lands on the login screen.
     */
    @Before
    fun privacyAccepted() {
        appConfig.shownPrivacy = true
        loginConfig.login = false
    }

    @Test
    fun resetPasswordReplacesTheOldOne() {
        val app = AppDriver().start()
        assertTrue(app.top is LoginActivity)
        app.type(text(R.string.login_phone_hint), Backend.RESIDENT_PHONE).tap(text(R.string.forget_password))
        assertTrue(app.top is ForgetPwdActivity)
        app.tap(text(R.string.fetch_code))
        // The code is read straight from the backend, the one it would have sent by SMS; null
        // means no code request reached it.
        val code = Backend.lastSmsCode(Backend.RESIDENT_PHONE)
        assertNotNull(code)
        app.type(text(R.string.login_code_hint), code)
            .type(text(R.string.forget_pwd_new_hint), NEW_PASSWORD)
            .tap(text(R.string.forget_pwd_confirm_text))
        assertTrue(app.top is LoginActivity)

        // The licence checkbox must be ticked, or the login button does not log in.
        app.type(text(R.string.login_pwd_hint), Backend.RESIDENT_PASSWORD)
            .tap("#loginLicenseCb")
            .tap(text(R.string.login_btn))
        assertTrue(app.top is LoginActivity)
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast())
        // The phone field still holds the number, so only the password is retyped.
        app.type(text(R.string.login_pwd_hint), NEW_PASSWORD).tap(text(R.string.login_btn))
        assertTrue(app.top is AccessHomeActivity)
    }


    companion object {
        /**
         * The password the reset sets and the second login uses.
         */
        const val NEW_PASSWORD = "Renewed2025"

        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start(Backend.DEFAULT_PORT)

        @AfterClass @JvmStatic
        fun stopBackend() = Backend.stop()
    }
}
