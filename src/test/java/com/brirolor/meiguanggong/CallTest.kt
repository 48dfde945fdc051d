package com.brirolor.meiguanggong

import android.Manifest
import android.app.Activity
import android.widget.TextView
import backend.Backend
import backend.CallRoutes
import com.brirolor.meiguanggong.base.zhwebrtc.WebRTCManagerSDK
import com.brirolor.meiguanggong.newpages.home.AccessHomeActivity
import com.brirolor.meiguanggong.pages.videoCall.UNRTCCallActivity
import com.google.gson.Gson
import com.melledex.communication.websocket.CommunicationBootStrap
import com.un.base.config.appConfig
import com.un.base.config.userConfig
import com.un.base.loginManager.UNServiceAPIOneKeyLogin
import com.un.base.loginManager.loginOperate
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Video calls with the door units through the backend's signalling server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp")
class CallTest {
    @Before
    fun loggedInBeforeTheStart() {
        // A new process: no WebRTC engine left from an earlier test.
        WebRTCManagerSDK.getInstance()?.release()
        // The resident logged in on this phone earlier and allowed the camera and microphone.
        loginOperate.logIn(Gson().fromJson(CallRoutes.loginAnswer(Backend.RESIDENT_PHONE), UNServiceAPIOneKeyLogin::class.java))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // The start's privacy-accepted step: it sets up WebRTC and connects the signalling socket.
        appConfig.shownPrivacy = true
    }

    @After
    fun processEnds() {
        WebRTCManagerSDK.getInstance()?.release()
    }

    /** The home's video call reaches the door unit, connects and hangs up. */
    @Test
    fun callingTheDoorUnitConnectsAndHangsUp() {
        val app = started()
        app.tap("视频开门")
        val call = app.top
        assertTrue(call is UNRTCCallActivity)
        assertEquals(text(R.string.call_connected), status(call!!))
        assertEquals(userConfig.userId, CallRoutes.doorPeer("eq1"))

        // The screen says the call has ended and closes a second later.
        app.tap(text(R.string.call_hang_up))
        assertEquals(text(R.string.call_hung_up), status(call))
        assertNull(CallRoutes.doorPeer("eq1"))
        assertTrue(app.top is AccessHomeActivity)
    }

    /** A door unit's call message opens the call screen as incoming; it can be answered, and refused. */
    @Test
    fun incomingCallIsAnsweredThenAnotherIsRefused() {
        val app = started()
        ring(app, "eq1")
        assertTrue(app.top is UNRTCCallActivity)
        assertEquals("阳光花园 1101室 1栋1单元门", shown(app.top!!, R.id.tvCallTitle))
        assertEquals(text(R.string.call_incoming), status(app.top!!))
        app.tap(text(R.string.call_answer))
        assertEquals(text(R.string.call_connected), status(app.top!!))
        app.tap(text(R.string.call_hang_up))
        assertNull(CallRoutes.doorPeer("eq1"))
        assertTrue(app.top is AccessHomeActivity)

        ring(app, "eq1")
        val call = app.top!!
        assertEquals(text(R.string.call_incoming), status(call))
        app.tap(text(R.string.call_refuse))
        assertEquals(text(R.string.call_hung_up), status(call))
        assertNull(CallRoutes.doorPeer("eq1"))
    }

    /** Error path: a door unit that is offline cannot be reached. */
    @Test
    fun callingAnOfflineDoorUnitSaysItIsNotOnline() {
        val app = started()
        app.tap("地库入口")
        app.tap("视频开门")
        // The call screen says so and closes a second later.
        assertEquals(text(R.string.call_user_not_exist), status(app.launched.last()))
        assertTrue(app.top is AccessHomeActivity)
    }

    /** The app from its start, with the signalling socket and the community websocket connected. */
    private fun started(): AppDriver {
        val app = AppDriver().start()
        assertTrue(app.top is AccessHomeActivity)
        waitFor { WebRTCManagerSDK.getInstance()?.isConnected == true && CommunicationBootStrap.getInstance().isLoginIn() }
        return app
    }

    /** The door unit calls: its offer comes over signalling, its call message over the community websocket. */
    private fun ring(app: AppDriver, doorId: String) {
        assertNotNull(CallRoutes.ring(doorId, userConfig.userId))
        app.settle()
    }

    private fun status(screen: Activity) = shown(screen, R.id.tvCallStatus)

    private fun shown(screen: Activity, id: Int) = screen.findViewById<TextView>(id)!!.text.toString()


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
