package com.brirolor.meiguanggong

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Switch
import androidx.lifecycle.ViewModelProvider
import backend.Backend
import backend.RoomSettingRoutes
import com.brirolor.meiguanggong.database.database.DatabaseUtil
import com.brirolor.meiguanggong.newpages.home.AccessHomeActivity
import com.brirolor.meiguanggong.newpages.login.LoginActivity
import com.brirolor.meiguanggong.newpages.setting.SettingAcountActivity
import com.brirolor.meiguanggong.pages.roomSetting.DeviceModelViewModel
import com.brirolor.meiguanggong.pages.roomSetting.DisturbSettingViewModel
import com.brirolor.meiguanggong.pages.roomSetting.EquipmentModelFragment
import com.brirolor.meiguanggong.pages.roomSetting.FamilyModelFragment
import com.brirolor.meiguanggong.pages.roomSetting.SettingAddPersonActivity
import com.brirolor.meiguanggong.pages.roomSetting.SettingFamilyGlobalRoomActivity
import com.brirolor.meiguanggong.pages.roomSetting.SettingFamilyViewModel
import com.brirolor.meiguanggong.pages.roomSetting.UserMachinePwdDialog
import com.un.base.config.appConfig
import com.un.base.config.loginConfig
import com.un.utils_.ThreadManager
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.Callable

/** Room settings from the account settings' family row: members, family mode, adding and deleting, door-machine password, do-not-disturb. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp")
class RoomSettingTest {
    @Before
    fun privacyAccepted() {
        appConfig.shownPrivacy = true
        loginConfig.login = false
        // Each test starts from the stand-in's seeded members.
        Backend.stop()
        Backend.start(Backend.DEFAULT_PORT)
    }

    /** The family row opens my first room's settings with the stand-in's members. */
    @Test
    fun familyRowShowsTheRoomsMembers() {
        val app = openFamilySettings()
        assertEquals(listOf("Resident", "张伟", "李娜"), memberNames(app))
    }

    /** Family mode on (the default buttons show), 李娜 made the default member, and the former default swipe-deleted, each at the stand-in. */
    @Test
    fun familyModeAndDeletingAMember() {
        val app = openFamilySettings()
        val switch = app.top!!.findViewById<Switch>(R.id.switchFamilyMode)!!
        switch.isPressed = true
        switch.performClick()
        switch.isPressed = false
        app.settle()
        assertEquals(1, RoomSettingRoutes.roomType("r1101"))
        assertTrue(defaultButtons(app).all { it.visibility == View.VISIBLE })
        defaultButtons(app)[2].performClick()
        app.settle()
        assertEquals("u10003", RoomSettingRoutes.defaultMember("r1101"))
        tapDelete(app, "张伟")
        assertEquals(listOf("Resident", "李娜"), memberNames(app))
    }

    /** The added person is at the stand-in and in the room's list. */
    @Test
    fun addingAPersonShowsThemInTheList() {
        val app = openFamilySettings()
        app.tap("#tvAddFamily")
        assertTrue(app.top is SettingAddPersonActivity)
        app.type(text(R.string.input_name_hint), "赵敏").type(text(R.string.input_phone_hint), "13800000009")
            .tap("#bt_save_people")
        assertEquals(text(R.string.add_success), ShadowToast.getTextOfLatestToast())
        assertTrue(app.top is SettingFamilyGlobalRoomActivity)
        assertEquals(listOf("Resident", "张伟", "李娜", "赵敏"), memberNames(app))
    }

    /** In a smart community the person's ID number is asked for, and the typed one is taken. */
    @Test
    fun smartCommunityAddsAPersonWithTheirIdNumber() {
        val app = openFamilySettings()
        val activity = app.top as SettingFamilyGlobalRoomActivity
        activity.supportFragmentManager.fragments.filterIsInstance<FamilyModelFragment>().first().unAccessRoom!!.isWiseCol = true
        app.tap("#tvAddFamily")
        app.type(text(R.string.input_name_hint), "赵敏").type(text(R.string.input_phone_hint), "13800000009")
        app.top!!.findViewById<EditText>(R.id.et_input_identify)!!.setText("440305199001011234")
        app.tap("#bt_save_people")
        assertEquals(text(R.string.add_success), ShadowToast.getTextOfLatestToast())
        assertTrue(app.top is SettingFamilyGlobalRoomActivity)
    }

    /** The room's door-machine password reaches the stand-in and the local database. */
    @Test
    fun doorMachinePasswordIsSaved() {
        val app = openFamilySettings()
        enterMachinePwd(app, "135790", "135790")
        assertEquals(text(R.string.operate_success), ShadowToast.getTextOfLatestToast())
        assertEquals("135790", RoomSettingRoutes.exclusivePwd("r1101"))
        assertEquals("135790", savedPwd("r1101")!!.exclusivePwd)
    }

    /**
     * On the order tab a member dragged below the next one is uploaded in that order and the
     * list shows it; the room's smart device is unbound through its view model (no screen in the app).
     */
    @Test
    fun orderAndSmartDevice() {
        val app = openFamilySettings()
        app.tap("#ll_equipment_model")
        val activity = app.top as SettingFamilyGlobalRoomActivity
        val page = activity.supportFragmentManager.fragments.filterIsInstance<EquipmentModelFragment>().first()
        val list = page.requireView().findViewById<SwipeRecyclerView>(R.id.rcAddFamily)!!
        drag(list, 0, 1)
        app.settle()
        assertEquals(listOf("张伟", "Resident", "李娜"), RoomSettingRoutes.memberNames("r1101"))
        assertEquals(listOf("张伟", "Resident", "李娜"), AppDriver.texts(list).filter { it.id == R.id.tvPeopleName }.map { it.text.toString() })

        val rooms = ViewModelProvider(activity)[SettingFamilyViewModel::class.java]
        val devices = ViewModelProvider(activity)[DeviceModelViewModel::class.java]
        devices.configRoomAndWatchData(rooms.UNAccessRoomAll.value!!.first { it.roomID == "r1101" }, rooms.accessDevice.value!!)
        var unbound: Boolean? = null
        devices.refreshWatch.observeForever { unbound = it }
        devices.deleteSmartDeviceWithAdapterPosition(0)
        app.settle()
        assertEquals(true, unbound)
        assertEquals(emptyList<String>(), RoomSettingRoutes.deviceMacs("r1101"))
    }

    /** Logging out from the account settings wipes the local tables. */
    @Test
    fun logoutClearsTheLocalDatabase() {
        val app = openFamilySettings()
        enterMachinePwd(app, "246810", "246810")
        assertEquals("246810", savedPwd("r1101")!!.exclusivePwd)
        app.top!!.finish()
        app.settle()
        assertTrue(app.top is SettingAcountActivity)
        app.tap("#tvLoginOut").tap(text(R.string.dialog_confirm))
        assertTrue(app.top is LoginActivity)
        assertNull(savedPwd("r1101"))
    }

    /** Do-not-disturb for a time window (a view model with no screen in the app) reaches the stand-in. */
    @Test
    fun doNotDisturbIsSet() {
        val app = openFamilySettings()
        val model = ViewModelProvider(app.top as SettingFamilyGlobalRoomActivity)[DisturbSettingViewModel::class.java]
        var found: Boolean? = null
        model.fetchRoomById("r1101").observeForever { found = it }
        assertEquals(true, found)
        model.curCheckStatus = true
        model.startHour = 22
        model.endHour = 7
        model.endMinute = 30
        var result: Boolean? = null
        model.updateDisturb().observeForever { result = it }
        app.settle()
        assertEquals(true, result)
        assertArrayEquals(intArrayOf(0, 0, 22, 0, 7, 30), RoomSettingRoutes.disturb("r1101", "u10001"))
    }

    /** The householder and the default member can't be deleted; differing passwords are refused. */
    @Test
    fun refusedChangesShowTheAppsMessage() {
        val app = openFamilySettings()
        tapDelete(app, "Resident")
        assertEquals(text(R.string.host_dont_delete), ShadowToast.getTextOfLatestToast())
        tapDelete(app, "张伟")
        assertEquals(text(R.string.default_dont_delete), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("Resident", "张伟", "李娜"), memberNames(app))
        enterMachinePwd(app, "135790", "135791")
        assertEquals(text(R.string.pwd_not_same), ShadowToast.getTextOfLatestToast())
        assertNull(RoomSettingRoutes.exclusivePwd("r1101"))
    }

    /** Long-press drags the row at from down to the row at to, as a finger would. */
    private fun drag(list: SwipeRecyclerView, from: Int, to: Int) {
        val row = list.getChildAt(from)
        val x = row.width / 2f
        val y = row.top + row.height / 2f
        val t = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        list.startDrag(list.getChildViewHolder(row))
        // The row swaps once its lower edge passes the next row's: half a row past each target.
        val steps = (to - from) * 4 + 2
        for (i in 1..steps) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + i * row.height / 4f, 0))
            ShadowLooper.idleMainLooper()
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + steps * 16 + 16, MotionEvent.ACTION_UP, x, y + steps * row.height / 4f, 0))
    }

    /** The room's password row in the app database (read off the main thread, as Room requires). */
    private fun savedPwd(roomId: String) =
        ThreadManager.getIo().submit(Callable { DatabaseUtil.database.getUNAccessPwdDao().getPwd(roomId) }).get()

    /** Shows the room's door-machine password dialog, fills both fields and confirms. */
    private fun enterMachinePwd(app: AppDriver, pwd: String, surePwd: String) {
        UserMachinePwdDialog("r1101").show((app.top as SettingFamilyGlobalRoomActivity).supportFragmentManager, null)
        app.settle()
        val fields = AppDriver.texts(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<EditText>()
        fields.first { it.hint == text(R.string.machine_pwd_hint) }.setText(pwd)
        fields.first { it.hint == text(R.string.machine_sure_pwd_hint) }.setText(surePwd)
        app.tap(text(R.string.machine_pwd_sure))
    }

    private fun openFamilySettings(): AppDriver {
        val app = AppDriver().start().login()
        app.tap("#setTip").tap("#setting_family")
        assertTrue(app.top.toString(), app.top is SettingFamilyGlobalRoomActivity)
        return app
    }

    /** The names in the family page's list, in its order. */
    private fun memberNames(app: AppDriver): List<String> {
        val list = app.top!!.findViewById<View>(R.id.rcAddFamily)!!
        return AppDriver.texts(list).filter { it.id == R.id.tvPeopleName }.map { it.text.toString() }
    }

    private fun defaultButtons(app: AppDriver) =
        AppDriver.texts(app.top!!.findViewById<View>(R.id.rcAddFamily)!!).filter { it.id == R.id.tvPeopleDefault }

    /** Taps the delete item of the member's swipe menu. */
    private fun tapDelete(app: AppDriver, name: String) {
        val list = app.top!!.findViewById<ViewGroup>(R.id.rcAddFamily)!!
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { row -> AppDriver.texts(row).any { it.id == R.id.tvPeopleName && it.text.toString() == name } }
        var view: View = AppDriver.texts(row).first { it.text.toString() == text(R.string.family_delete) }
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        app.settle()
    }


    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start(Backend.DEFAULT_PORT)

        @AfterClass @JvmStatic
        fun stopBackend() = Backend.stop()
    }
}
