/*
 * Exercises several app parts against the Backend server, each in its own test: the open-screen
 * setting fetched at a logged-in start, the ad client, the upgrade route, crash and log upload,
 * two fragments, and the network LiveData. Uploads are checked through MiscRoutes.UPLOADS, which
 * the backend fills. awaitUpload waits until an entry with the given path appears and then returns
 * the newest such entry.
 */
package com.brirolor.meiguanggong

import android.content.Intent
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.Backend
import backend.MiscRoutes
import com.brirolor.meiguanggong.admanager.AdType
import com.brirolor.meiguanggong.admanager.adServiceApi
import com.brirolor.meiguanggong.datarefresh.UNOpenScreenHandel
import com.brirolor.meiguanggong.netListener.NetListenerLiveData
import com.brirolor.meiguanggong.netListener.NetType
import com.brirolor.meiguanggong.newpages.home.AccessHomeActivity
import com.brirolor.meiguanggong.newpages.home.HomeFragment
import com.brirolor.meiguanggong.pages.test.TestFragment
import com.un.app.log.UploadLog
import com.un.mvvm.ui.TaskFragment
import java.io.File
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Guards the open-screen decision, the ad client, the upgrade, the logs and the remaining pages. */
@RunWith(RobolectricTestRunner::class)
class MiscTest {
    @Before
    fun privacyAccepted() {
        appConfig.shownPrivacy = true
        loginConfig.login = false
    }

    /** A logged-in start asks the stand-in for the open-screen setting; the splash goes on to the home page. */
    @Test
    fun startFetchesOpenScreenSettingAndSplashGoesOn() {
        AppDriver().start().login()
        // Cleared first, so the assertion that follows shows that the start itself set it.
        userConfig.openScreenState = false
        val app = AppDriver().start()
        assertTrue(app.top is AccessHomeActivity)
        assertTrue(userConfig.openScreenState)
        assertEquals(MiscRoutes.OPEN_SCREEN_OFF_CITIES, userConfig.openScreenCity)
        // The check compares the located city code against the cities the start stored: one code
        // gives false and the other gives true.
        userConfig.locationCityCode = "0571"
        assertFalse(UNOpenScreenHandel.instance.checkOpenScreen())
        userConfig.locationCityCode = "010"
        assertTrue(UNOpenScreenHandel.instance.checkOpenScreen())
    }

    /** The ad client reads a device's ads from the stand-in; AdType tells video (mp4) from picture (jpeg). */
    @Test
    fun adClientReadsAdsAndTellsTheirType() {
        AppDriver().start()
        // execute runs the call synchronously; the three ads map to the type codes 0, 1 and -1, in
        // that order.
        val ads = adServiceApi.queryAdList("door-1", "android").execute().body()!!.data!!
        assertEquals(listOf(0, 1, -1), ads.map { AdType.getType(it) })
        // Another platform name gives an empty list.
        assertTrue(adServiceApi.queryAdList("door-1", "tv").execute().body()!!.data!!.isEmpty())
    }

    /** With no app store installed the upgrade opens the download page; with the store, its detail page. */
    @Test
    fun upgradeOpensDownloadPageOrStorePage() {
        val app = AppDriver().start()
        // Idling afterwards lets pending main-thread work from setting up the task fragment run
        // before the upgrade uses it.
        val task = TaskFragment.factory((app.top as FragmentActivity).supportFragmentManager)
        ShadowLooper.idleMainLooper()
        val started = shadowOf(RuntimeEnvironment.getApplication())
        UpgradeAppFunction.upgradeApp(task)
        // Without the store app, the upgrade starts a VIEW of the download page.
        val page = started.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://a.app.qq.com/o/simple.jsp?pkgname=com.brirolor.meiguanggong", page.dataString)

        // Installing that package name makes the upgrade choose the store route, with the intent
        // bound to that package.
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = "com.tencent.android.qqdownloader" })
        UpgradeAppFunction.upgradeApp(task)
        val store = started.nextStartedActivity
        assertEquals("market://details?id=com.brirolor.meiguanggong", store.dataString)
        assertEquals("com.tencent.android.qqdownloader", store.`package`)
    }

    /** The app's log goes to files/xlog; a crash is written to files/crash; both reach the stand-in as zips. */
    @Test
    fun logAndCrashFilesAreWrittenAndUploaded() {
        val app = RuntimeEnvironment.getApplication() as UnApplication
        userConfig.userId = null // logged out: the crash zip is named by the device's guid
        AppDriver().start()
        // Calls the app's installed default handler directly instead of crashing the thread, and
        // it writes one file under files/crash.
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
        val crashDir = File(app.filesDir, "crash")
        assertTrue(crashDir.listFiles()!!.single().readText().contains("boom"))
        // The crash upload sends a zip to the backend, after which the crash directory is emptied.
        app.uploadCrashLog()
        val crash = awaitUpload("crash")
        assertEquals("${BuildConfig.VERSION_CODE}-${appConfig.guid}.zip", crash.fileName)
        waitFor { crashDir.listFiles()!!.isEmpty() }

        val logs = File(app.filesDir, "xlog").listFiles()!!
        assertTrue(logs.single().readText().contains("应用开始启动"))
        var uploaded: Boolean? = null
        // observeForever is used because there is no lifecycle owner here; the value stays null
        // until the upload reports its result.
        UploadLog.uploadLogObserved("u10001").observeForever { uploaded = it }
        waitFor { uploaded != null }
        assertEquals(true, uploaded)
        // The log zip holds exactly the one xlog file.
        assertEquals(listOf(logs.single().name), awaitUpload("log").entries)
    }

    /** The test page shows its "text" argument, the home fragment shows its page, and the network LiveData follows loss and return. */
    @Test
    fun testPageHomeFragmentAndNetworkLiveData() {
        val activity = AppDriver().start().top as FragmentActivity
        val page = TestFragment().apply { arguments = Bundle().apply { putString("text", "hello") } }
        val home = HomeFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, page).add(android.R.id.content, home).commitNow()
        ShadowLooper.idleMainLooper()
        assertEquals("hello", page.requireView().findViewById<TextView>(R.id.tvText)!!.text.toString())
        assertTrue(home.view != null)

        val net = NetListenerLiveData.instance
        val values = ArrayList<NetType>()
        net.observeForever { values.add(it) }
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // The LiveData registered exactly one network callback; single throws otherwise.
        val callback = shadowOf(cm).networkCallbacks.single()
        val wifi = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        callback.onCapabilitiesChanged(ShadowNetwork.newInstance(1), wifi)
        callback.onLost(ShadowNetwork.newInstance(1))
        // The loss and the return are idled separately, so each reaches the observer; only NONE
        // and then WIFI are expected.
        ShadowLooper.idleMainLooper()
        callback.onCapabilitiesChanged(ShadowNetwork.newInstance(2), wifi)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(NetType.NONE, NetType.WIFI), values)
    }

    /**
     * Waits for an upload with that filePath and returns the last one, since UPLOADS may hold
     * earlier entries.
     */
    private fun awaitUpload(filePath: String): MiscRoutes.Upload {
        waitFor { MiscRoutes.UPLOADS.any { it.filePath == filePath } }
        return MiscRoutes.UPLOADS.last { it.filePath == filePath }
    }



    /**
     * The backend runs on its default port from before the first test until after the last one.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start(Backend.DEFAULT_PORT)

        @AfterClass @JvmStatic
        fun stopBackend() = Backend.stop()
    }
}
