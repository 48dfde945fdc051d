package com.brirolor.meiguanggong

import com.brirolor.meiguanggong.newpages.login.LoginActivity
import com.brirolor.meiguanggong.pages.login.WarmTipsActivity
import com.un.base.config.appConfig
import com.un.base.config.loginConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.Permission

/** Guards the start: launcher → privacy consent → login, and refusing ends the app. */
@RunWith(RobolectricTestRunner::class)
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
        assertTrue(AppDriver().start().top is LoginActivity)
    }

    @Test
    fun refusingPrivacyEndsTheApp() {
        val app = AppDriver().start()
        val exit = ExitTrap()
        System.setSecurityManager(exit)
        try {
            app.tap(disagree)
        } catch (e: ExitTrap.Exit) {
        } finally {
            System.setSecurityManager(null)
        }
        assertEquals(0, exit.status)
    }

    class ExitTrap : SecurityManager() {
        class Exit : SecurityException()
        var status: Int? = null
        override fun checkPermission(perm: Permission) {}
        override fun checkExit(status: Int) {
            this.status = status
            throw Exit()
        }
    }

    private val agree get() = org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.warm_tips_agree)
    private val disagree get() = org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.warm_tips_disagree)
}
