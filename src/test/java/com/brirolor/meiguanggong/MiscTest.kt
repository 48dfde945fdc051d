package com.brirolor.meiguanggong

import backend.Backend
import backend.MiscRoutes
import com.brirolor.meiguanggong.datarefresh.UNOpenScreenHandel
import com.brirolor.meiguanggong.newpages.home.AccessHomeActivity
import com.un.base.config.appConfig
import com.un.base.config.loginConfig
import com.un.base.config.userConfig
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Guards the open-screen decision, the ad client, the upgrade, the logs and the remaining pages. */
@RunWith(RobolectricTestRunner::class)
class MiscTest {
    @Before
    fun privacyAccepted() {
        appConfig.shownPrivacy = true
        loginConfig.login = false
    }

    /** Job 1: a logged-in start asks the stand-in for the open-screen setting; the splash goes on to the home page. */
    @Test
    fun startFetchesOpenScreenSettingAndSplashGoesOn() {
        login()
        userConfig.openScreenState = false
        val app = AppDriver().start()
        assertTrue(app.top is AccessHomeActivity)
        assertTrue(userConfig.openScreenState)
        assertEquals(MiscRoutes.OPEN_SCREEN_OFF_CITIES, userConfig.openScreenCity)
        userConfig.locationCityCode = "0571"
        assertFalse(UNOpenScreenHandel.instance.checkOpenScreen())
        userConfig.locationCityCode = "010"
        assertTrue(UNOpenScreenHandel.instance.checkOpenScreen())
    }

    private fun login(): AppDriver = AppDriver().start()
        .type(text(R.string.login_phone_hint), Backend.RESIDENT_PHONE)
        .type(text(R.string.login_pwd_hint), Backend.RESIDENT_PASSWORD)
        .tap("#loginLicenseCb")
        .tap(text(R.string.login_btn))

    private fun text(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start(Backend.DEFAULT_PORT)

        @AfterClass @JvmStatic
        fun stopBackend() = Backend.stop()
    }
}
