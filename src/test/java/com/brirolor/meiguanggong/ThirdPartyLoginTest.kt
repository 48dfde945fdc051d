/*
 * Exercises the QQ and one-key login clients. The LoginEvent records only a failure, in failed;
 * JUnit makes a new instance for each test, so failed starts false every time. After the QQ client
 * fails, the test binds a phone on DialogCodeActivity by SMS code, waiting for the send button to
 * come back. The one-key client must fail and leave the user logged out. The Backend runs once for
 * the class.
 */
package com.brirolor.meiguanggong

import android.widget.TextView
import backend.Backend
import com.brirolor.meiguanggong.base.loginManager.LoginClientInterface
import com.brirolor.meiguanggong.base.loginManager.LoginManager
import com.brirolor.meiguanggong.base.loginManager.client.JiGuangLoginClient
import com.brirolor.meiguanggong.base.loginManager.client.QQLoginStarter
import com.brirolor.meiguanggong.newpages.login.LoginActivity
import com.brirolor.meiguanggong.pages.login.DialogCodeActivity
import com.un.base.config.appConfig
import com.un.base.config.loginConfig
import com.un.mvvm.ui.TaskFragment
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

/** Guards the QQ and one-key sign-in clients the app offers, and binding a phone after QQ. */
@RunWith(RobolectricTestRunner::class)
class ThirdPartyLoginTest {
    private var failed = false
    private val event = object : LoginClientInterface.LoginEvent {
        override fun success(data: Any) {}
        override fun fail() {
            failed = true
        }
    }

    @Before
    fun privacyAccepted() {
        appConfig.shownPrivacy = true
        loginConfig.login = false
    }

    @Test
    fun qqAccountWithoutPhoneBindsOneBySmsCodeAndLogsIn() {
        val app = AppDriver().start()
        val login = app.top as LoginActivity
        // TaskFragment runs the starter attached to the login screen's fragment manager.
        TaskFragment.factory(login.supportFragmentManager).exec(QQLoginStarter(event))
        app.settle()
        // The QQ client reports failure here, and the app opens the phone-binding screen.
        assertTrue(failed)
        assertTrue(app.top is DialogCodeActivity)

        app.type(text(R.string.login_phone_hint), Backend.RESIDENT_PHONE)
            .tap(text(R.string.get_check_code))
        // A minute later the send button can ask for another code.
        val send = app.top!!.findViewById<TextView>(R.id.phone_verify_send_code)!!
        // Waits up to 70 seconds of wall-clock time, settling the app on each turn, until the send
        // button is enabled again.
        val until = System.currentTimeMillis() + 70_000
        while (!send.isEnabled && System.currentTimeMillis() < until) app.settle()
        assertTrue(send.isEnabled)
        // Once enabled again, the button shows its request text.
        assertEquals(text(R.string.get_check_code), send.text.toString())
        app.type(text(R.string.login_code_hint), Backend.lastSmsCode(Backend.RESIDENT_PHONE))
            .tap(text(R.string.dialog_confirm))
        // Confirming the code sets the login flag.
        assertTrue(loginConfig.login)
    }

    @Test
    fun oneKeyLoginWithoutCarrierSupportFailsAndStaysLoggedOut() {
        val app = AppDriver().start()
        LoginManager.login(JiGuangLoginClient(), (app.top as LoginActivity).supportFragmentManager, true)
        app.settle()
        // The failure leaves LoginActivity on top and the login flag false.
        assertTrue(app.top is LoginActivity)
        assertFalse(loginConfig.login)
    }


    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start(Backend.DEFAULT_PORT)

        @AfterClass @JvmStatic
        fun stopBackend() = Backend.stop()
    }
}
