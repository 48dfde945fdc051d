/*
 * Runs one call screen over the shared WebRTCManagerSDK instance. startActivity packs the
 * direction, message, room and equipment into the intent. onCreate reads them back, builds the
 * title, registers this page as the SDK listener and gives it the video frame. An outgoing call is
 * placed once the permission check or request finishes; an incoming call waits for Answer. SDK
 * callbacks update the status text and buttons. The ended flag, set only in showEnd, stops a later
 * outgoing call, a repeated end message and the hang-up in onDestroy.
 */
package com.brirolor.meiguanggong.pages.videoCall

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.brirolor.meiguanggong.R
import com.brirolor.meiguanggong.base.zhwebrtc.WebRTCManagerSDK
import com.brirolor.meiguanggong.base.zhwebrtc.webrtc.IWebRTCClientListener
import com.brirolor.meiguanggong.communicationTask.Message
import com.brirolor.meiguanggong.database.entity.UNAccessEquipment
import com.brirolor.meiguanggong.database.entity.UNAccessRoom
import com.un.base.config.userConfig
import com.un.utils_.XLogUtils

/**
 * 视频通话页面：呼叫门口机（isIncoming = false）或接听门口机/物业的来电（isIncoming = true）
 */
class UNRTCCallActivity : AppCompatActivity(), IWebRTCClientListener {

    companion object {
        private const val TAG = "UNRTCCallActivity"
        private const val EXTRA_INCOMING = "isIncoming"
        private const val EXTRA_MESSAGE = "message"
        private const val EXTRA_ROOM = "room"
        private const val EXTRA_EQUIPMENT = "equipment"
        private const val REQUEST_PERMISSIONS = 1
        private val PERMISSIONS = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

        /**
         * Entry point for both directions; message, room and equipment may each be null, and
         * onCreate casts them back from Serializable extras.
         */
        fun startActivity(
            context: Context,
            isIncoming: Boolean,
            message: Message?,
            room: UNAccessRoom?,
            equipment: UNAccessEquipment?
        ) {
            val intent = Intent(context, UNRTCCallActivity::class.java)
            intent.putExtra(EXTRA_INCOMING, isIncoming)
            intent.putExtra(EXTRA_MESSAGE, message)
            intent.putExtra(EXTRA_ROOM, room)
            intent.putExtra(EXTRA_EQUIPMENT, equipment)
            // UnApplication starts it from the application context.
            if (context !is Activity) {
                // Android requires a new task when an activity is started from a context that is
                // not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var tvStatus: TextView
    private lateinit var btnAnswer: Button
    private lateinit var btnRefuse: Button
    private lateinit var btnHangUp: Button

    private var isIncoming = false
    private var equipment: UNAccessEquipment? = null
    /**
     * Fetched once per page; when it is null no call can be placed and both hang-up buttons just
     * close the page.
     */
    private val sdk: WebRTCManagerSDK? = WebRTCManagerSDK.getInstance()

    /** 已点接听 */
    private var answered = false

    /** 通话已结束（挂断、拒接或对方结束） */
    private var ended = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_unrtc_call)
        isIncoming = intent.getBooleanExtra(EXTRA_INCOMING, false)
        // A missing extra reads as null, so each of the three may be absent.
        val message = intent.getSerializableExtra(EXTRA_MESSAGE) as Message?
        val room = intent.getSerializableExtra(EXTRA_ROOM) as UNAccessRoom?
        equipment = intent.getSerializableExtra(EXTRA_EQUIPMENT) as UNAccessEquipment?
        XLogUtils.i("isIncoming=$isIncoming, msgId=${message?.msgId}, equipment=${equipment?.equipmentID}", TAG)

        // Example: communityName "A", roomName null and equipmentName "Gate" give "A Gate"; with
        // all three null the text is empty and the default title is used.
        val title = listOfNotNull(room?.communityName, room?.roomName, equipment?.equipmentName)
            .joinToString(" ")
        ActivityCompat.requireViewById<TextView>(this, R.id.tvCallTitle).text = when {
            // A property call takes the property title even when a room title exists; a null
            // message or body falls through to the other two cases.
            message?.body?.isCallProperty == 1 -> getString(R.string.call_title_property)
            title.isEmpty() -> getString(R.string.call_title_default)
            else -> title
        }
        tvStatus = ActivityCompat.requireViewById(this, R.id.tvCallStatus)
        btnAnswer = ActivityCompat.requireViewById(this, R.id.btnCallAnswer)
        btnRefuse = ActivityCompat.requireViewById(this, R.id.btnCallRefuse)
        btnHangUp = ActivityCompat.requireViewById(this, R.id.btnCallHangUp)
        btnAnswer.setOnClickListener { answer() }
        btnRefuse.setOnClickListener { hangUp(getString(R.string.call_refuse)) }
        btnHangUp.setOnClickListener { hangUp(getString(R.string.call_hang_up)) }

        // Registered before any call is placed, so the call's state callbacks reach this page;
        // onDestroy removes it.
        sdk?.registerListener(this)
        val video = ActivityCompat.requireViewById<FrameLayout>(this, R.id.flCallVideo)
        sdk?.initCameraConfig(this, video, video)

        // Incoming shows Answer and Refuse; outgoing shows only Hang up and leaves the status text
        // to startCall.
        if (isIncoming) {
            tvStatus.setText(R.string.call_incoming)
            showButtons(incoming = true)
        } else {
            showButtons(incoming = false)
        }
        // Also reached for incoming calls, where startCall returns at once; it only matters for
        // outgoing ones.
        if (PERMISSIONS.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }) {
            startCall()
        } else {
            ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_PERMISSIONS)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Without the camera the engine sends audio only; the call goes ahead either way.
        if (requestCode == REQUEST_PERMISSIONS) {
            // For an incoming call this returns at once inside startCall, and the Answer button
            // still decides.
            startCall()
        }
    }

    /** 呼出：呼叫门口机 */
    private fun startCall() {
        // An incoming page never dials, and a call that has already ended is not placed again when
        // a permission result arrives late.
        if (isIncoming || ended) {
            return
        }
        // sdk is a val, so this check smart-casts it below; without a connection only the status
        // changes and the page stays open.
        if (sdk == null || !sdk.isConnected) {
            tvStatus.setText(R.string.call_not_connected)
            return
        }
        tvStatus.setText(R.string.call_calling)
        // With no equipment extra the id passed here is null.
        sdk.call(equipment?.equipmentID, userConfig.userId)
    }

    /**
     * answered is set before the SDK call because onUNIncomingCall reads it; Refuse is replaced by
     * Hang up.
     */
    private fun answer() {
        answered = true
        tvStatus.setText(R.string.call_connecting)
        showButtons(incoming = false)
        sdk?.answer(userConfig.userId)
    }

    /**
     * Shared by Refuse and Hang up, with the button label as info; with no SDK there is nothing to
     * release, so the page closes at once.
     */
    private fun hangUp(info: String) {
        if (sdk == null) {
            finish()
            return
        }
        // onHangupCompleted closes the page once the connection is released.
        sdk.hangUp(info)
    }

    /**
     * Called with false once a call is answered or connected, so Refuse disappears.
     */
    private fun showButtons(incoming: Boolean) {
        btnAnswer.visibility = if (incoming) View.VISIBLE else View.GONE
        btnRefuse.visibility = if (incoming) View.VISIBLE else View.GONE
        btnHangUp.visibility = if (incoming) View.GONE else View.VISIBLE
    }

    /**
     * Terminal state for the page: hides all three buttons and sets ended, which every later
     * callback checks.
     */
    private fun showEnd(text: Int) {
        ended = true
        tvStatus.setText(text)
        btnAnswer.visibility = View.GONE
        btnRefuse.visibility = View.GONE
        btnHangUp.visibility = View.GONE
    }

    /**
     * States not listed are only logged; CONNECTED does not clear ended.
     */
    override fun onStateChanged(state: IWebRTCClientListener.WebRTCConnectionState, id: String?) {
        XLogUtils.i("onStateChanged $state", TAG)
        when (state) {
            IWebRTCClientListener.WebRTCConnectionState.CONNECTED -> {
                tvStatus.setText(R.string.call_connected)
                showButtons(incoming = false)
            }
            // These three end the call only on screen: none calls hangUp or finish, so the page
            // stays until onHangupCompleted or the user leaves.
            IWebRTCClientListener.WebRTCConnectionState.USER_NOT_EXIST -> showEnd(R.string.call_user_not_exist)
            IWebRTCClientListener.WebRTCConnectionState.REFUSECALL -> showEnd(R.string.call_refused)
            IWebRTCClientListener.WebRTCConnectionState.CONNECTING_TIMEOUT -> showEnd(R.string.call_timeout)
        }
    }

    /**
     * An offer on an outgoing page, or before Answer is tapped, is only logged.
     */
    override fun onUNIncomingCall(SessionId: String?, targetId: String?) {
        XLogUtils.i("onUNIncomingCall $SessionId", TAG)
        // The offer came after the answer button was pressed: answer it now.
        if (isIncoming && answered && !ended) {
            sdk?.answer(userConfig.userId)
        }
    }

    /**
     * Keeps an end reason already shown, then closes the page one second later so the text can be
     * read.
     */
    override fun onHangupCompleted() {
        XLogUtils.i("onHangupCompleted", TAG)
        if (!ended) {
            showEnd(R.string.call_hung_up)
        }
        tvStatus.postDelayed({ finish() }, 1000)
    }

    /**
     * Unlike onHangupCompleted, this does not close the page.
     */
    override fun onDisconnected(recvid: String?, sessionid: String?) {
        XLogUtils.i("onDisconnected $recvid", TAG)
        if (!ended) {
            showEnd(R.string.call_hung_up)
        }
    }

    override fun onDestroy() {
        sdk?.unregisterListener(this)
        // Leaving the page (back key) ends a call still in progress.
        if (!ended) {
            // Uses the same label as the Hang up button.
            sdk?.hangUp(getString(R.string.call_hang_up))
        }
        super.onDestroy()
    }
}
