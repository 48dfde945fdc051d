package com.brirolor.meiguanggong

import android.Manifest
import android.app.Activity
import android.app.Service
import android.content.Context
import android.os.PowerManager
import android.widget.TextView
import backend.Backend
import backend.CallRoutes
import com.brirolor.meiguanggong.base.zhwebrtc.WebRTCManagerSDK
import com.brirolor.meiguanggong.communicationTask.Message
import com.brirolor.meiguanggong.newpages.home.AccessHomeActivity
import com.brirolor.meiguanggong.pages.videoCall.UNRTCCallActivity
import com.brirolor.meiguanggong.push.getui.GeTuiIntentService
import com.google.gson.Gson
import com.igexin.sdk.message.GTTransmitMessage
import com.un.base.config.appConfig
import com.un.base.config.loginConfig
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPowerManager
import org.robolectric.shadows.ShadowToast

/** Guards push: registration at privacy consent and its report, payloads by type and age. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    @Before
    fun firstRun() {
        // A new process: no WebRTC engine left from an earlier test.
        WebRTCManagerSDK.getInstance()?.release()
        appConfig.shownPrivacy = false
        loginConfig.login = false
        // The resident allowed the camera and microphone the call screen asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    @After
    fun processEnds() {
        WebRTCManagerSDK.getInstance()?.release()
    }

    /** Consent registers the push client id, login reports it, a call push opens the call screen. */
    @Test
    fun consentRegistersPushLoginReportsItAndACallPushOpensTheCallScreen() {
        val app = AppDriver().start().tap(text(R.string.warm_tips_agree))
        runPushService()
        val cid = appConfig.cid
        assertFalse(cid.isNullOrEmpty())

        app.login()
        assertEquals(cid, CallRoutes.pushClientId(Backend.RESIDENT_PHONE))

        // A call for a room the app does not know: the app's toast, and the call screen as incoming.
        push(payload("call", callMessage("r-unknown", "eq-unknown"), now()))
        app.settle()
        val call = app.top
        assertTrue(call is UNRTCCallActivity)
        assertEquals(text(R.string.unit_no_equip), ShadowToast.getTextOfLatestToast())
        assertEquals(text(R.string.call_incoming), status(call!!))

        // The caller gave up: the call ends and the screen closes a second later.
        push(payload("call_cancel", "{}", now()))
        app.settle()
        assertEquals(text(R.string.call_hung_up), status(call))
        assertTrue(app.top is AccessHomeActivity)
    }

    /** Rules: a call push 30 s old is dropped, other types open nothing, and with the screen off it wakes the screen first. */
    @Test
    fun stalePushesAreDroppedOtherTypesOpenNothingAndAnOffScreenIsWoken() {
        val app = AppDriver().start().tap(text(R.string.warm_tips_agree))
        runPushService()
        val started = app.top
        push(payload("call", callMessage("r1", "eq1"), now() - 30))
        push(payload("msg_im_thumb", "{\"url\":\"\"}", now()))
        push(payload("notice", "{}", now()))
        app.settle()
        assertEquals(started, app.top)

        val power = RuntimeEnvironment.getApplication().getSystemService(Context.POWER_SERVICE) as PowerManager
        shadowOf(power).turnScreenOn(false)
        push(payload("call", callMessage("r1", "eq1"), now()))
        app.settle()
        assertTrue(app.top is UNRTCCallActivity)
        // UNEmptyRTCCallActivity came first and woke the screen with a wake lock.
        assertTrue(ShadowPowerManager.getLatestWakeLock() != null)
    }

    /** Android starts the service that GeTui started (it hands its client id to it). */
    private fun runPushService() {
        val application = shadowOf(RuntimeEnvironment.getApplication())
        val intent = generateSequence { application.nextStartedService }
            .first { it.component?.className == GeTuiIntentService::class.java.name }
        Robolectric.buildService(GeTuiIntentService::class.java, intent).create().startCommand(0, 1)
    }

    /** GeTui hands a pass-through message to the app's intent service. */
    private fun push(payload: String) {
        val service: Service = Robolectric.buildService(GeTuiIntentService::class.java).create().get()
        (service as GeTuiIntentService).onReceiveMessageData(
            service, GTTransmitMessage("app", "task", "m1", service.packageName, appConfig.cid, payload.toByteArray())
        )
    }

    private fun payload(type: String, param: String, timeStamp: Long) =
        Gson().toJson(mapOf("param" to param, "timeStamp" to timeStamp, "msgType" to type))

    private fun callMessage(roomId: String, doorId: String) =
        Gson().toJson(Message("call", "m1", "s1", Message.Body("t1", 0, roomId, doorId)))

    private fun now() = System.currentTimeMillis() / 1000

    private fun status(screen: Activity) = screen.findViewById<TextView>(R.id.tvCallStatus)!!.text.toString()


    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start(Backend.DEFAULT_PORT)

        @AfterClass @JvmStatic
        fun stopBackend() = Backend.stop()
    }
}
