package com.brirolor.meiguanggong

import backend.Backend
import com.brirolor.meiguanggong.base.zhwebrtc.WebRTCManagerSDK
import com.brirolor.meiguanggong.newpages.home.AccessHomeActivity
import com.brirolor.meiguanggong.newpages.login.LoginActivity
import com.brirolor.meiguanggong.newpages.setting.SettingAcountActivity
import com.melledex.communication.websocket.CommunicationBootStrap
import com.un.base.config.appConfig
import com.un.base.config.loginConfig
import org.junit.AfterClass
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Guards logout from the account settings and by the server's 401: back to login, and the next start goes to login. */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {
    @Before
    fun privacyAccepted() {
        appConfig.shownPrivacy = true
        loginConfig.login = false
    }

    /** The door websocket and the call-signalling socket follow the login: a first login starts both, the logout ends them. */
    @Test
    fun logoutFromSettingsReturnsToLogin() {
        val app = AppDriver().start().login()
        waitFor { CommunicationBootStrap.getInstance().isLoginIn() && WebRTCManagerSDK.getInstance().isConnected }
        app.tap("#setTip")
        assertTrue(app.top is SettingAcountActivity)
        app.tap("#tvLoginOut").tap(text(R.string.dialog_confirm))
        assertEquals(LoginActivity::class.java, app.top?.javaClass)
        waitFor { !CommunicationBootStrap.getInstance().isLoginIn() && !WebRTCManagerSDK.getInstance().isConnected }
        assertEquals(LoginActivity::class.java, AppDriver().start().top?.javaClass)
    }

    @Test
    fun sessionEndedByTheServerLogsOutWithItsNotice() {
        AppDriver().start().login()
        Backend.endSessions(Backend.RESIDENT_PHONE)
        // The home keeps its requests' errors to itself; the face screen's go to MyErrorProcess.
        val app = AppDriver().start().tap("#setTip").tap("#faceEntry")
        assertEquals(text(R.string.loginOutType2), ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvMessage)?.text?.toString())
        app.tap(text(R.string.i_know))
        assertFalse(loginConfig.login)
        assertEquals(AccessHomeActivity::class.java, app.top?.javaClass)
        assertEquals(LoginActivity::class.java, AppDriver().start().top?.javaClass)
    }


    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() {
            Backend.start(Backend.DEFAULT_PORT)
            // The webrtc.url setting: the backend's signalling server (as the start command sets it).
            System.setProperty("webrtc.url", "http://mock-api.example:${Backend.DEFAULT_PORT + 2}")
        }

        @AfterClass @JvmStatic
        fun stopBackend() = Backend.stop()
    }
}
