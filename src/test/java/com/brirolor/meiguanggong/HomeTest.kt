package com.brirolor.meiguanggong

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import backend.Backend
import com.brirolor.meiguanggong.newpages.communityNotice.CommunityNoticeActivity
import com.brirolor.meiguanggong.newpages.communityNotice.CommunityNoticeDetailActivity
import com.brirolor.meiguanggong.newpages.home.AccessHomeActivity
import com.brirolor.meiguanggong.pages.main2.HomeTwoViewModel
import com.brirolor.meiguanggong.util.extensive.generateTempPassword
import com.melledex.communication.websocket.CommunicationBootStrap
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The home screen (on a phone-sized screen): the current room and its doors, opening a door, switching rooms, notices, calling the property office. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp")
class HomeTest {
    @Before
    fun privacyAccepted() {
        appConfig.shownPrivacy = true
        loginConfig.login = false
        // Each test starts from the stand-in's seeded rooms and doors.
        Backend.stop()
        Backend.start(Backend.DEFAULT_PORT)
    }

    @Test
    fun homeShowsTheRoomAndItsDoors() {
        val app = login()
        assertEquals("阳光花园1栋1单元1101室", shown(app, R.id.communityName))
        assertEquals(listOf("1栋1单元门", "小区东门", "地库入口"), doorNames(app))
        // The notice ticker shows the newest current notice; tapping it opens the notice.
        app.tap("停水通知")
        assertTrue(app.top is CommunityNoticeDetailActivity)
    }

    /** Doors open over the community websocket that the first login started; an offline one fails and offers its temporary password. */
    @Test
    fun doorsOpenOverTheWebsocketAndAFailedOpenOffersTheTemporaryPassword() {
        val app = login()
        waitFor { CommunicationBootStrap.getInstance().isLoginIn() }
        app.tap("#icon")
        assertEquals(text(R.string.base_open_success), ShadowToast.getTextOfLatestToast())
        // Only an offline door offers its temporary password in the function row.
        assertTrue(functionNames(app).contains("呼叫物业") && !functionNames(app).contains("临时密码"))
        app.tap("地库入口")
        assertTrue(functionNames(app).contains("临时密码"))
        assertEquals("地库入口", home(app).findViewById<View>(R.id.contentLayout)!!.findViewById<TextView>(R.id.tip)!!.text.toString())
        app.tap("#icon")
        // The server answers that the offline door did not open.
        assertEquals(text(R.string.base_open_failed), ShadowToast.getTextOfLatestToast())
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(generateTempPassword("4403050002", 6), dialog.findViewById<TextView>(R.id.pwd_text)!!.text.toString())
    }

    @Test
    fun switchingRoomShowsItsDoors() {
        val app = login()
        app.tap("#communityName")
        app.tap("2栋1单元802室")
        assertEquals("阳光花园2栋1单元802室", shown(app, R.id.communityName))
        assertEquals(listOf("2栋1单元门", "小区北门"), doorNames(app))
    }

    /** The home's door order (the view model's call; no screen in the app sorts door types): the next start shows the doors in it. */
    @Test
    fun doorOrderIsKeptByTheServer() {
        val app = login()
        val before = doorNames(app)
        // Earlier tests may have left either room current; each has one door of type 1, listed first.
        val home = ViewModelProvider(home(app))[HomeTwoViewModel::class.java]
        listOf("r1101", "r2802").forEach { home.sortEquipmentType(it, mutableListOf(2, 1)) }
        app.settle()
        val again = AppDriver().start()
        val until = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < until && doorNames(again) == before) again.settle()
        assertEquals(before.drop(1) + before.first(), doorNames(again))
    }

    @Test
    fun cancellingThePendingApplicationReturnsToTheFirstRoom() {
        val app = login()
        app.tap("#communityName")
        app.tap("3栋2单元201室")
        assertEquals("阳光花园3栋2单元201室", shown(app, R.id.communityName))
        assertEquals(text(R.string.reviewing_alert), shown(app, R.id.reviewAlert1))
        app.tap("#reviewAlert3")
        assertEquals("阳光花园1栋1单元1101室", shown(app, R.id.communityName))
        assertEquals(listOf("1栋1单元门", "小区东门", "地库入口"), doorNames(app))
        app.tap("#communityName")
        assertTrue(AppDriver.texts(ShadowDialog.getLatestDialog().window!!.decorView).none { it.text.toString() == "3栋2单元201室" })
    }

    @Test
    fun noticeListLeadsToTheNotice() {
        val app = login()
        app.tap("#moreCommunityNotice")
        assertTrue(app.top is CommunityNoticeActivity)
        app.tap("电梯年检")
        assertTrue(app.top is CommunityNoticeDetailActivity)
        val shown = AppDriver.texts(app.top!!.window.decorView).map { it.text.toString() }
        assertTrue(shown.toString(), shown.contains("2栋电梯将于下周一进行年检，届时暂停使用半天。"))
        // startTime comes in seconds: the date is this year's, not one a thousand times later.
        val year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)
        assertTrue(shown.toString(), shown.any { Regex("公告时间：($year|${year - 1})-\\d\\d-\\d\\d \\d\\d:\\d\\d").matches(it) })
    }

    @Test
    fun callingThePropertyDialsItsNumber() {
        val app = login()
        app.tap("呼叫物业")
        val phone = AppDriver.texts(ShadowDialog.getLatestDialog().window!!.decorView).first { it.text.toString() == "0755-86001234" }
        phone.performClick()
        val dial = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:0755-86001234", dial.data.toString())
    }

    private fun login(): AppDriver {
        val app = AppDriver().start().login()
        // The house detail may answer after the home shows: wait for its doors.
        val until = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < until && doorNames(app).isEmpty()) app.settle()
        return app
    }

    private fun home(app: AppDriver) = app.top as AccessHomeActivity

    private fun shown(app: AppDriver, id: Int) = home(app).findViewById<TextView>(id)!!.text.toString()

    private fun doorNames(app: AppDriver) =
        AppDriver.texts(home(app).findViewById<View>(R.id.doorRv)!!).map { it.text.toString() }

    private fun functionNames(app: AppDriver) =
        AppDriver.texts(home(app).findViewById<View>(R.id.functionRv)!!).map { it.text.toString() }


    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start(Backend.DEFAULT_PORT)

        @AfterClass @JvmStatic
        fun stopBackend() = Backend.stop()
    }
}
