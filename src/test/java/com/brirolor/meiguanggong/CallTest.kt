package com.brirolor.meiguanggong

import android.Manifest
import android.os.Looper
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
import java.time.Duration

/** Video calls with the door units through the backend's signalling server (jobs 1, 2 and 4). */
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

    /** Job 1: the home's video call reaches the door unit, connects and hangs up. */
    @Test
    fun callingTheDoorUnitConnectsAndHangsUp() {
        val app = started()
        app.tap("视频开门")
        assertTrue(app.top is UNRTCCallActivity)
        assertEquals(text(R.string.call_connected), status(app))
        assertEquals(userConfig.userId, CallRoutes.doorPeer("eq1"))

        app.tap(text(R.string.call_hang_up))
        assertEquals(text(R.string.call_hung_up), status(app))
        assertNull(CallRoutes.doorPeer("eq1"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        app.settle()
        assertTrue(app.top is AccessHomeActivity)
    }

    /** Job 2: a door unit's call message opens the call screen as incoming; it can be answered, and refused. */
    @Test
    fun incomingCallIsAnsweredThenAnotherIsRefused() {
        val app = started()
        ring(app, "eq1")
        assertTrue(app.top is UNRTCCallActivity)
        assertEquals("阳光花园 1101室 1栋1单元门", shown(app, R.id.tvCallTitle))
        assertEquals(text(R.string.call_incoming), status(app))
        app.tap(text(R.string.call_answer))
        assertEquals(text(R.string.call_connected), status(app))
        app.tap(text(R.string.call_hang_up))
        assertNull(CallRoutes.doorPeer("eq1"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        app.settle()

        ring(app, "eq1")
        assertEquals(text(R.string.call_incoming), status(app))
        app.tap(text(R.string.call_refuse))
        assertEquals(text(R.string.call_hung_up), status(app))
        assertNull(CallRoutes.doorPeer("eq1"))
    }

    /** Job 1 error path: a door unit that is offline cannot be reached. */
    @Test
    fun callingAnOfflineDoorUnitSaysItIsNotOnline() {
        val app = started()
        app.tap("地库入口")
        app.tap("视频开门")
        assertEquals(text(R.string.call_user_not_exist), status(app))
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

    private fun status(app: AppDriver) = shown(app, R.id.tvCallStatus)

    private fun shown(app: AppDriver, id: Int) = app.top!!.findViewById<TextView>(id)!!.text.toString()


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
