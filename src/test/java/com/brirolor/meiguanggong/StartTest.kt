/*
 * Checks the app's first screens: the privacy tip on a first run, LoginActivity after agreeing,
 * exit on refusal, and AccessHomeActivity filled from stored data when a login is kept. Both flags
 * are reset before each test, so every start begins as a first run. Refusal is observed through
 * ExitTrap, a SecurityManager that turns System.exit into an exception and is removed in finally.
 * The Backend runs once for the class.
 */
package com.brirolor.meiguanggong

import android.view.View
import android.widget.TextView
import backend.Backend
import backend.CallRoutes
import com.brirolor.meiguanggong.base.http.serviceApi
import com.brirolor.meiguanggong.newpages.home.AccessHomeActivity
import com.brirolor.meiguanggong.newpages.login.LoginActivity
import com.brirolor.meiguanggong.pages.login.WarmTipsActivity
import com.google.gson.Gson
import com.un.base.config.appConfig
import com.un.base.config.loginConfig
import com.un.base.loginManager.UNServiceAPIOneKeyLogin
import com.un.base.loginManager.loginOperate
import com.un.utils_.CacheData
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.security.Permission

/** Guards the start: launcher → privacy consent → login, refusing ends the app, and a kept login's start shows the home. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp")
class StartTest {
    @Before
    fun firstRun() {
        appConfig.shownPrivacy = false
        loginConfig.login = false
    }

    @Test
    fun firstStartShowsPrivacyThenAcceptingShowsLoginAndNextStartSkipsPrivacy() {
        val app = AppDriver().start()
        assertTrue(app.top is WarmTipsActivity)
        app.tap(agree)
        assertTrue(app.top is LoginActivity)
        // A second start reads the stored consent and skips the privacy screen.
        assertTrue(AppDriver().start().top is LoginActivity)
    }

    @Test
    fun refusingPrivacyEndsTheApp() {
        val app = AppDriver().start()
        val exit = ExitTrap()
        // Installed only around the tap, so just an exit from that tap is caught.
        System.setSecurityManager(exit)
        try {
            app.tap(disagree)
        } catch (e: ExitTrap.Exit) {
        } finally {
            // Removing the manager is allowed because its checkPermission permits everything.
            System.setSecurityManager(null)
        }
        // 0 is the status that was passed to System.exit.
        assertEquals(0, exit.status)
    }

    /** Job: a start with the login and house detail kept from an earlier run (the server's answer unchanged) shows the rooms and doors. */
    @Test
    fun startWithAKeptLoginShowsTheStoredRoomsAndDoors() {
        appConfig.shownPrivacy = true
        // The login answer is parsed and stored the way a real login stores it, so the start finds
        // a kept login.
        loginOperate.logIn(Gson().fromJson(CallRoutes.loginAnswer(Backend.RESIDENT_PHONE), UNServiceAPIOneKeyLogin::class.java))
        // The house data is fetched from the Backend now and saved under fetchAllData for the
        // start to read.
        CacheData.saveData("fetchAllData", serviceApi.fetchAllDataNew().execute().body()!!.data)
        val home = AppDriver().start().top as AccessHomeActivity
        assertEquals("阳光花园1栋1单元1101室", home.findViewById<TextView>(R.id.communityName)!!.text.toString())
        assertEquals(listOf("1栋1单元门", "小区东门", "地库入口"), AppDriver.texts(home.findViewById<View>(R.id.doorRv)!!).map { it.text.toString() })
    }

    class ExitTrap : SecurityManager() {
        class Exit : SecurityException()
        var status: Int? = null
        /**
         * Permits every check, so installing and removing this manager, and the rest of the test,
         * go through.
         */
        override fun checkPermission(perm: Permission) {}
        override fun checkExit(status: Int) {
            // Records the status first, then throws so that the JVM keeps running.
            this.status = status
            throw Exit()
        }
    }

    /**
     * These getters read the string from the application's resources at each use.
     */
    private val agree get() = org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.warm_tips_agree)
    private val disagree get() = org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.warm_tips_disagree)

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start(Backend.DEFAULT_PORT)

        @AfterClass @JvmStatic
        fun stopBackend() = Backend.stop()
    }
}
