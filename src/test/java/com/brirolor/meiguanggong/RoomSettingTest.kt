package com.brirolor.meiguanggong

import android.view.View
import android.widget.TextView
import backend.Backend
import com.brirolor.meiguanggong.newpages.home.AccessHomeActivity
import com.brirolor.meiguanggong.pages.roomSetting.SettingFamilyGlobalRoomActivity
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
import org.robolectric.annotation.Config

/** Room settings from the account settings' family row: members, family mode, adding and deleting, door-machine password, do-not-disturb. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp")
class RoomSettingTest {
    @Before
    fun privacyAccepted() {
        appConfig.shownPrivacy = true
        loginConfig.login = false
    }

    /** Job 1: the family row opens my first room's settings with the stand-in's members. */
    @Test
    fun familyRowShowsTheRoomsMembers() {
        val app = openFamilySettings()
        assertEquals(listOf("Resident", "张伟", "李娜"), memberNames(app))
    }

    private fun openFamilySettings(): AppDriver {
        val app = AppDriver().start()
        app.type(text(R.string.login_phone_hint), Backend.RESIDENT_PHONE)
            .type(text(R.string.login_pwd_hint), Backend.RESIDENT_PASSWORD)
            .tap("#loginLicenseCb")
            .tap(text(R.string.login_btn))
        assertTrue(app.top is AccessHomeActivity)
        app.tap("#setTip").tap("#setting_family")
        assertTrue(app.top.toString(), app.top is SettingFamilyGlobalRoomActivity)
        return app
    }

    /** The names in the family page's list, in its order. */
    private fun memberNames(app: AppDriver): List<String> {
        val list = app.top!!.findViewById<View>(R.id.rcAddFamily)!!
        return AppDriver.texts(list).filter { it.id == R.id.tvPeopleName }.map { it.text.toString() }
    }

    private fun text(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start(Backend.DEFAULT_PORT)

        @AfterClass @JvmStatic
        fun stopBackend() = Backend.stop()
    }
}
