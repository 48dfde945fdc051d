/*
 * Robolectric tests that walk the add-room path from the home screen against the local Backend.
 * The backend runs once for the whole class. Each test starts the app with AppDriver and logs in.
 * From home it opens the community search, enters a community's application form and picks
 * building, unit and room in the picker. It then checks the texts, tabs, toasts and screens that
 * result. applicationForm builds on searchScreen, so both need the backend running and the
 * resident's login to succeed.
 */
package com.brirolor.meiguanggong

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import backend.Backend
import com.brirolor.meiguanggong.newpages.addRoom.SelectCommunityActivity
import com.brirolor.meiguanggong.newpages.addRoom.SelectRoomActivity
import com.brirolor.meiguanggong.newpages.home.AccessHomeActivity
import com.brirolor.meiguanggong.newpages.selectRoom.AddReviewRoomSelectActivity
import com.brirolor.meiguanggong.newpages.selectRoom.CommunityStructureSelectActivity
import com.google.android.material.tabs.TabLayout
import com.un.base.config.appConfig
import com.un.base.config.loginConfig
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Adding a room: searching a community, picking building/unit/room, applying to join it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp")
class AddRoomTest {
    @Before
    fun privacyAccepted() {
        // Runs before every test so each start skips the privacy prompt and begins logged out,
        // which leaves login() to sign the resident in.
        appConfig.shownPrivacy = true
        loginConfig.login = false
    }

    @Test
    fun searchFindsTheCommunityAndNoMatchShowsAnEmptyList() {
        val app = searchScreen()
        // Each type settles the app first, so the list already holds the backend's answer. A match
        // shows two texts in its row: the community name, then its district.
        app.type(text(R.string.addroom_search_hint), "阳光")
        assertEquals(listOf("阳光花园", "深圳市南山区"), shown(app, R.id.communityList))
        app.type(text(R.string.addroom_search_hint), "不存在的小区")
        // No match leaves the list view shown with no rows, rather than removing it.
        assertEquals(emptyList<String>(), shown(app, R.id.communityList))
    }

    @Test
    fun pickingBuildingUnitAndRoomFillsTheAddress() {
        val app = applicationForm()
        app.tap(text(R.string.please_select_room_two))
        assertTrue(app.top is AddReviewRoomSelectActivity)
        // Only the pager's visible page is listed, because texts() skips views that are not shown.
        assertEquals(listOf("1栋", "2栋", "3栋"), shown(app, R.id.vpContent))
        app.tap("3栋")
        assertEquals(listOf("1单元", "2单元"), shown(app, R.id.vpContent))
        // After a pick the bar holds the chosen building plus a "请选择" tab for the level still to
        // choose.
        assertEquals(listOf("3栋", "请选择"), tabs(app))
        // The first tab goes back to the buildings.
        app.top!!.findViewById<TabLayout>(R.id.tlSelectBar)!!.getTabAt(0)!!.select()
        // select() only changes the tab. Settling lets the pager move to that page before it is
        // read.
        app.settle()
        assertEquals(listOf("1栋", "2栋", "3栋"), shown(app, R.id.vpContent))
        // "3栋" is tapped again because the first tab brought the buildings back. Picking the room
        // closes the picker, and AppDriver hands its result back to the form.
        pickRoom(app, "3栋", "1单元", "101室")
        assertTrue(app.top is SelectRoomActivity)
        // The address joins community, building, unit and room with no separators.
        assertEquals("阳光花园3栋1单元101室", app.top!!.findViewById<TextView>(R.id.tvAddress)!!.text.toString())
    }

    @Test
    fun applicationReachesTheServerAndShowsAsPendingOnHome() {
        val app = applicationForm()
        app.tap(text(R.string.please_select_room_two))
        pickRoom(app, "3栋", "1单元", "102室")
        // The calls chain because tap and type both return the driver after settling.
        app.tap(text(R.string.addroom_tenant))
            .tap(text(R.string.addroom_female))
            .type(text(R.string.please_enter_your_name), "李四")
        app.tap(text(R.string.id))
        // Tapping the ID type opens a choice of documents. Choosing one replaces the label in
        // info_identify_text.
        app.tap(text(R.string.passport))
        assertEquals(text(R.string.passport), app.top!!.findViewById<TextView>(R.id.info_identify_text)!!.text.toString())
        app.type(text(R.string.please_enter_your_id_number), "E12345678")
            .tap(text(R.string.addroom_submit))
        assertEquals(text(R.string.add_success), ShadowToast.getTextOfLatestToast())
        assertTrue(app.top is AccessHomeActivity)
        // The new home lists the application among the rooms; picking it shows it under review.
        app.tap("#communityName")
        app.tap("3栋1单元102室")
        assertEquals("阳光花园3栋1单元102室", app.top!!.findViewById<TextView>(R.id.communityName)!!.text.toString())
        assertEquals(text(R.string.reviewing_alert), app.top!!.findViewById<TextView>(R.id.reviewAlert1)!!.text.toString())
    }

    @Test
    fun formMistakesShowTheAppsMessages() {
        val app = applicationForm()
        // Each submit reports only the first missing item, in this order: sex, name, ID number,
        // room.
        app.tap(text(R.string.addroom_submit))
        assertEquals(text(R.string.please_select_sex), ShadowToast.getTextOfLatestToast())
        app.tap(text(R.string.addroom_male)).tap(text(R.string.addroom_submit))
        assertEquals(text(R.string.please_enter_your_name), ShadowToast.getTextOfLatestToast())
        app.type(text(R.string.please_enter_your_name), "王五").tap(text(R.string.addroom_submit))
        assertEquals(text(R.string.please_enter_your_id_number), ShadowToast.getTextOfLatestToast())
        app.type(text(R.string.please_enter_your_id_number), "440305199001011234").tap(text(R.string.addroom_submit))
        assertEquals(text(R.string.please_select_room_two), ShadowToast.getTextOfLatestToast())
        // A room the resident already lives in is refused by the server, whose message is shown.
        app.tap(text(R.string.please_select_room_two))
        pickRoom(app, "1栋", "1单元", "1101室")
        app.tap(text(R.string.addroom_submit))
        // The server's refusal text is shown as the toast, and the form stays open.
        assertEquals("您已是该房屋的住户", ShadowToast.getTextOfLatestToast())
        assertTrue(app.top is SelectRoomActivity)
        // Another room then goes through once: one success toast, one new home.
        val toasts = ShadowToast.shownToastCount()
        val homes = app.launched.count { it is AccessHomeActivity }
        // The address view is tapped by id, since it now shows the refused room rather than the
        // prompt text.
        app.tap("#tvAddress")
        pickRoom(app, "3栋", "1单元", "101室")
        app.tap(text(R.string.addroom_submit))
        assertEquals(text(R.string.add_success), ShadowToast.getTextOfLatestToast())
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        assertEquals(homes + 1, app.launched.count { it is AccessHomeActivity })
    }

    /** Nothing in the app starts the generic picker; a caller starts it with its title and the "all" switch. */
    @Test
    fun structurePickerOpensWithTheCallersTitle() {
        // The activity is built directly, bypassing AppDriver, so no login or home screen is
        // involved.
        val intent = Intent(RuntimeEnvironment.getApplication(), CommunityStructureSelectActivity::class.java)
            .putExtra(CommunityStructureSelectActivity.TITLE, "选择楼栋")
            .putExtra(CommunityStructureSelectActivity.IS_SELECT_ALL, false)
        val activity = Robolectric.buildActivity(CommunityStructureSelectActivity::class.java, intent).setup().get()
        // Runs the work the activity posted during setup before its views are read.
        ShadowLooper.idleMainLooper()
        val shown = AppDriver.texts(activity.window.decorView).map { it.text.toString() }
        assertTrue(shown.toString(), shown.contains("选择楼栋"))
        // The view model's flag follows the IS_SELECT_ALL extra.
        assertEquals(false, activity.vm.isShowAll)
        // Its loader (getNextList) requests nothing, so no level is listed.
        assertEquals(0, activity.findViewById<ViewPager2>(R.id.vpContent)!!.adapter!!.itemCount)
    }

    /** From home, the switch-room dialog's add button. */
    private fun searchScreen(): AppDriver {
        val app = AppDriver().start().login()
        app.tap("#communityName").tap("#ivAddHouse")
        assertTrue(app.top is SelectCommunityActivity)
        return app
    }

    private fun applicationForm(): AppDriver {
        val app = searchScreen()
        app.type(text(R.string.addroom_search_hint), "阳光花园")
        app.tap("阳光花园")
        assertTrue(app.top is SelectRoomActivity)
        return app
    }

    /**
     * Each tap settles, so the next level is on screen before the next name is looked up.
     */
    private fun pickRoom(app: AppDriver, vararg path: String) = path.forEach { app.tap(it) }

    /**
     * Lists the shown TextViews under the view with that id, in layout order.
     */
    private fun shown(app: AppDriver, listId: Int) =
        AppDriver.texts(app.top!!.findViewById<View>(listId)!!).map { it.text.toString() }

    private fun tabs(app: AppDriver): List<String> {
        val bar = app.top!!.findViewById<TabLayout>(R.id.tlSelectBar)!!
        return (0 until bar.tabCount).map { bar.getTabAt(it)!!.text.toString() }
    }


    companion object {
        /**
         * Started once before the first test and stopped after the last. The resident used by
         * login() comes from it.
         */
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start(Backend.DEFAULT_PORT)

        @AfterClass @JvmStatic
        fun stopBackend() = Backend.stop()
    }
}
