package com.brirolor.meiguanggong

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.InetAddresses
import android.net.Uri
import android.os.Environment
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import androidx.fragment.app.FragmentActivity
import backend.Backend
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.brirolor.meiguanggong.newpages.home.AccessHomeActivity
import com.brirolor.meiguanggong.newpages.login.LoginActivity
import com.un.base.AppletActivity
import com.un.base.service.UploadService
import com.un.base.utils.LocationUtil
import com.un.mvvm.ui.viewModel.ViewModelException
import com.un.base.config.appConfig
import com.un.base.config.loginConfig
import com.un.base.ui.mediaPreview.SeeImageActivity
import com.un.base.ui.widget.dialog.selectDateTime.LoopView
import com.un.base.ui.widget.dialog.selectDateTime.SelectHourMinuteDialog
import com.un.base.ui.widget.dialog.selectDateTime.SelectYearMonthDialog
import com.un.base.ui.widget.view.ChiTuMaWebViewActivity
import com.un.base.ui.widget.view.WebDialog
import com.un.base.ui.widget.view.WebViewFragment
import com.un.share.WebShareDialog
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import org.json.JSONArray
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import unnamed.cameraPermissions
import unnamed.storagePermissions

/** Guards the web pages, media, pay and maps area. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WebTest.NumericAddresses::class])
class WebTest {
    /**
     * Robolectric's InetAddresses calls every host name numeric, so the upload SDK would take the
     * server's name for an IP address; as on a device, only IP literals are numeric.
     */
    @Implements(InetAddresses::class)
    class NumericAddresses {
        companion object {
            @Implementation @JvmStatic
            fun isNumericAddress(address: String): Boolean =
                address.matches(Regex("\\d{1,3}(\\.\\d{1,3}){3}")) || address.contains(':')
        }
    }

    private val pageUrl = "http://mock-api.example:${Backend.DEFAULT_PORT}/h5/bridge.html"

    @Before
    fun privacyAccepted() {
        appConfig.shownPrivacy = true
        loginConfig.login = false
    }

    /** The H5 page of the stand-in, opened by tapping the home banner, calls each bridge handler. */
    @Test
    fun h5PageCallsEachBridgeHandlerAndGetsItsAnswer() {
        val app = AppDriver().start().login().tap("#homeBanner")
        val web = webOf(app.top!!)
        assertEquals(pageUrl, shadowOf(web).lastLoadedUrl)
        // The title comes from the page the stand-in serves.
        awaits(app) { AppDriver.texts(app.top!!.window.decorView).any { it.text.toString() == "社区服务" } }
        assertTrue(AppDriver.texts(app.top!!.window.decorView).any { it.text.toString() == "社区服务" })
        loaded(web)

        val device = JSONObject(call(app, web, "jsCall_getAppDeviceInfo", null)!!)
        assertEquals("android", device.getString("platform"))
        assertEquals(15, device.getInt("apiVersion"))
        val auth = JSONObject(call(app, web, "jsCall_getAppAuthStatus", null)!!)
        assertEquals("1", auth.getString("isLogined"))
        assertEquals(Backend.RESIDENT_PHONE, auth.getString("phoneNumber"))
        // A page of another host that a link leads to gets no token; the app's page is then loaded
        // again for the calls below.
        web.loadUrl("http://elsewhere.example/page.html")
        assertFalse(JSONObject(call(app, web, "jsCall_getAppAuthStatus", null)!!).has("accessToken"))
        web.loadUrl(pageUrl)

        assertEquals("1", call(app, web, "jsCall_setNavigationBar", "{\"navTitle\":\"报修\",\"rightText\":\"帮助\"}"))
        val shown = AppDriver.texts(app.top!!.window.decorView).map(TextView::getText).map(CharSequence::toString)
        assertTrue(shown.containsAll(listOf("报修", "帮助")))

        call(app, web, "jsCall_loadingPage", "{\"loadingState\":-1}")
        assertTrue(app.top!!.findViewById<android.view.View>(R.id.loadingPage)!!.isShown)
        call(app, web, "jsCall_loadingPage", "{\"loadingState\":1}")

        assertEquals("{\"support\":true}", call(app, web, "jsCall_shake", "{\"start\":true,\"callbackFunctionName\":\"onShake\"}"))

        // The picture is downloaded from the stand-in into Pictures/mgg_pics.
        assertEquals("{\"result\":1}", call(app, web, "jsCall_saveToSystemPhoto",
            "{\"contentType\":1,\"contentUrl\":\"http://mock-api.example:${Backend.DEFAULT_PORT}/oss/pics/community.png\"}", later = true))
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "mgg_pics").listFiles()
        assertTrue(saved!!.any { it.length() > 0 })

        assertEquals("Native已收到消息！", call(app, web, "callShare", "{\"type\":2,\"title\":\"社区服务\",\"webpageUrl\":\"$pageUrl\"}"))
        assertTrue(fragmentOf(app.top!!).childFragmentManager.fragments.any { it is WebShareDialog })

        call(app, web, "callDial", "95000100")
        val dial = app.outsideStarts.last()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:95000100", dial.dataString)

        val route = "/web?url=" + java.net.URLEncoder.encode(pageUrl, "UTF-8")
        call(app, web, "jsCall_showDialog", "{\"routePath\":\"$route\"}")
        assertTrue((app.top as FragmentActivity).supportFragmentManager.findFragmentByTag("webDialog") is WebDialog)

        // A routed page sets its result and closes; the result goes back to the page's function.
        val opener = app.top!!
        call(app, web, "jsCall_startPageRoute", "{\"routePath\":\"$route\",\"callbackFunctionName\":\"onRouteBack\"}")
        val routed = app.top!!
        assertTrue(routed is ChiTuMaWebViewActivity && routed !== opener)
        val routedWeb = webOf(routed)
        loaded(routedWeb)
        call(app, routedWeb, "jsCall_setResult", "picked")
        call(app, routedWeb, "jsCall_closeWebView", null)
        assertTrue(app.top === opener)
        val back = JSONObject(shadowOf(web).lastEvaluatedJavascript.substringAfter("(").substringBeforeLast(")"))
        assertEquals("onRouteBack", back.getString("handlerName"))
        assertEquals("picked", back.getString("data"))

        call(app, web, "jsCall_closeWebView", null)
        assertTrue(app.top is AccessHomeActivity)

        ChiTuMaWebViewActivity.start(pageUrl, "", true, app.top!!)
        app.settle()
        webOf(app.top!!).let { loaded(it); call(app, it, "jsCall_logout", null) }
        assertTrue(app.top is LoginActivity)
        assertFalse(loginConfig.login)
    }

    /**
     * The pickers return what is turned on their wheels; the time picker refuses a start
     * equal to the end.
     */
    @Test
    fun datePickersReturnTheChosenValues() {
        val app = AppDriver().start().login()
        val fm = (app.top as FragmentActivity).supportFragmentManager
        var span: Pair<String, String>? = null
        SelectHourMinuteDialog("开门时段", "08:30", "18:30") { start, end -> span = start to end }.show(fm, "time")
        app.settle().tap("#timeEndTV")
        turn(app, "loopViewHour", -10)
        app.tap("#timeComplement")
        assertEquals(text(R.string.time_dont_same), ShadowToast.getTextOfLatestToast())
        assertEquals(null, span)
        turn(app, "loopViewHour", 1)
        turn(app, "loopViewMinute", 2)
        app.tap("#timeComplement")
        assertEquals("08:30" to "09:32", span)

        var month: Pair<Int, Int>? = null
        SelectYearMonthDialog("账单月份", 2024, 5) { y, m -> month = y to m }.show(fm, "month")
        app.settle()
        turn(app, "loopViewYear", 1)
        turn(app, "loopViewMonth", -2)
        app.tap("#timeComplement")
        assertEquals(2025 to 3, month)
    }

    /** The preview shows a picture of the stand-in and saves it, watermarked, to Pictures. */
    @Test
    fun previewShowsAnImageAndSavesIt() {
        val app = AppDriver().start().login()
        val url = "http://mock-api.example:${Backend.DEFAULT_PORT}/oss/pics/community.png"
        SeeImageActivity.start(app.top!!, 0, SeeImageActivity.Companion.PreviewImageInfo(url, "一号楼", isWatermark = true, isSave = true))
        app.settle()
        val page = (app.top!!.findViewById<ViewPager>(R.id.vpImages)!!).getChildAt(0) as ImageView
        awaits(app) { page.drawable != null }
        // The stand-in's 96x64 picture, fitted to the page.
        assertEquals(1.5f, page.drawable.intrinsicWidth / page.drawable.intrinsicHeight.toFloat(), 0.02f)

        val pictures = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "mgg_pics")
        page.performLongClick()
        app.settle().tap("#save_pic_album")
        awaits(app) { pictures.listFiles()?.any { it.name.endsWith(".jpg") } == true }
        val saved = BitmapFactory.decodeFile(pictures.listFiles()!!.first { it.name.endsWith(".jpg") }.path)
        assertEquals(96 to 64, saved.width to saved.height)
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
    }

    /**
     * A photo picked for the page (jsCall_selectFile) is uploaded to the stand-in's object
     * store with an STS token, and the page gets its address back.
     */
    @Test
    fun pickedPhotoIsUploadedAndItsUrlComesBack() {
        val app = AppDriver().start().login()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*cameraPermissions, *storagePermissions)
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "picked.jpg")
        FileOutputStream(photo).use {
            Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // The user picks the photo in the system's content picker.
        app.outside = { pick -> assertEquals(Intent.ACTION_GET_CONTENT, pick.action); Activity.RESULT_OK to Intent().setData(Uri.fromFile(photo)) }
        ChiTuMaWebViewActivity.start(pageUrl, "", true, app.top!!)
        app.settle()
        val web = webOf(app.top!!)
        loaded(web)
        val answer = JSONArray(call(app, web, "jsCall_selectFile", "{\"fileType\":\"1\",\"fileSize\":1}", later = true))
        assertEquals(1, answer.length())
        val url = answer.getJSONObject(0).getString("fileUrl")
        assertTrue(url, url.startsWith("http://mock-api.example:${Backend.DEFAULT_PORT}/oss/un-wulian/u10001_"))
        assertArrayEquals(photo.readBytes(), URL(url).readBytes())
    }

    /**
     * A map marker from the page lists the installed map apps; the one picked is asked to
     * show the place. With none installed the page's request only tells the user.
     */
    @Test
    fun mapMarkerOpensThePickedMapApp() {
        val app = AppDriver().start().login()
        ChiTuMaWebViewActivity.start(pageUrl, "", true, app.top!!)
        app.settle()
        val web = webOf(app.top!!)
        loaded(web)
        val marker = "{\"lat\":\"30.27\",\"lng\":\"120.15\",\"title\":\"小区南门\"}"
        call(app, web, "jsCall_startMapMarker", marker)
        assertEquals("位置有第三方地图服务提供，请安装对应地图软件。", ShadowToast.getTextOfLatestToast())

        val amap = Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://viewMap")).addCategory(Intent.CATEGORY_DEFAULT).setPackage("com.autonavi.minimap")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(amap, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.autonavi.minimap"; name = "com.autonavi.map.MapActivity" }
        })
        call(app, web, "jsCall_startMapMarker", marker)
        app.tap("高德地图")
        val shown = app.outsideStarts.last()
        assertEquals("com.autonavi.minimap", shown.`package`)
        assertEquals("30.27", shown.data!!.getQueryParameter("lat"))
        assertEquals("120.15", shown.data!!.getQueryParameter("lon"))
        assertEquals("小区南门", shown.data!!.getQueryParameter("poiname"))
    }

    /**
     * LocationUtil (a call the code offers): without the location permission it answers null
     * at once and asks for nothing; with it, the AMap client binds its location service.
     */
    @Test
    fun locationAsksTheMapServiceOnlyWithPermission() {
        val app = AppDriver().start()
        val shadowApp = shadowOf(RuntimeEnvironment.getApplication())
        val answers = ArrayList<Any?>()
        val bound = shadowApp.boundServiceConnections.toList()
        LocationUtil().start(app.top!!, false).observeForever { answers.add(it) }
        assertEquals(listOf<Any?>(null), answers)
        assertEquals(bound, shadowApp.boundServiceConnections)
        shadowApp.grantPermissions(*LocationUtil.locationPermissions)
        LocationUtil().start(app.top!!, false).observeForever { answers.add(it) }
        app.settle()
        // The location SDK's own client (its internals are in com.loc).
        assertTrue((shadowApp.boundServiceConnections - bound.toSet()).single().javaClass.name.startsWith("com.loc."))
    }

    /**
     * The page's route "/wxMiniApp" opens AppletActivity, which hands the mini program to
     * WeChat and closes; without WeChat installed nothing is sent and the page is back on top.
     */
    @Test
    fun miniProgramRouteOpensAppletAndCloses() {
        val app = AppDriver().start().login()
        ChiTuMaWebViewActivity.start(pageUrl, "", true, app.top!!)
        app.settle()
        val page = app.top!!
        val web = webOf(page)
        loaded(web)
        call(app, web, "jsCall_startPageRoute", "{\"routePath\":\"/wxMiniApp?appId=gh_0001&path=pages/index\"}", settle = false)
        ShadowLooper.idleMainLooper()
        val opened = shadowOf(page).peekNextStartedActivityForResult()
        assertEquals(AppletActivity::class.java.name, opened.intent.component!!.className)
        assertEquals("pages/index", opened.intent.getStringExtra("path"))
        app.settle()
        assertTrue(app.top === page)
        // A call to the mini program without its path is only logged.
        call(app, web, "callWxapp", "{\"userName\":\"gh_0001\"}")
        assertTrue(app.top === page)
        assertTrue(app.outsideStarts.isEmpty())
    }

    /**
     * An upload task run by UploadService shows its progress in the ongoing notification,
     * then the end tip; a second task is refused while one runs.
     */
    @Test
    fun uploadServiceShowsProgressThenTheEnd() {
        AppDriver().start()
        var progressShown = false
        UploadService.startTask("报修图片") { op ->
            op.title = "正在上传报修图片"
            op.maxProgress = 3
            op.speedOfProgress = 2
            progressShown = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
                .getNotification(2021) != null
            op.endTip = "报修图片已上传"
        }
        assertTrue(UploadService.isTaskRun("报修图片"))
        assertThrows(ViewModelException::class.java) { UploadService.startTask("另一任务") { } }
        val services = shadowOf(RuntimeEnvironment.getApplication())
        val started = generateSequence { services.nextStartedService }.first { it.component?.className == UploadService::class.java.name }
        val service = Robolectric.buildService(UploadService::class.java, started).create().startCommand(0, 1).get()
        repeat(50) { if (UploadService.isTaskRun()) Thread.sleep(100) }
        assertTrue(progressShown)
        assertFalse(UploadService.isTaskRun())
        val done = shadowOf(service.getSystemService(NotificationManager::class.java)).getNotification("报修图片", 2022)
        assertEquals("报修图片已上传", shadowOf(done).contentTitle)
    }

    /** Turns the wheel with the id by steps (up when negative), one notch a key press, as a user does. */
    private fun turn(app: AppDriver, id: String, steps: Int) {
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        val wheel = root.findViewById<LoopView>(root.resources.getIdentifier(id, "id", root.context.packageName))!!
        val key = if (steps > 0) KeyEvent.KEYCODE_DPAD_DOWN else KeyEvent.KEYCODE_DPAD_UP
        repeat(abs(steps)) {
            wheel.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, key))
            wheel.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, key))
            repeat(20) {
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
                wheel.computeScroll()
            }
        }
        app.settle()
    }

    /** Settles the app until the condition holds (a busy machine answers slower), at most ten times. */
    private fun awaits(app: AppDriver, condition: () -> Boolean) {
        repeat(10) { if (!condition()) app.settle() }
    }

    private fun fragmentOf(activity: Activity) =
        (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.flWebContainer) as WebViewFragment

    private fun webOf(activity: Activity): BridgeWebView = fragmentOf(activity).getMyWebView()!!

    /**
     * The page has loaded (Robolectric's WebView loads none and has no scale): its client hears so,
     * the bridge goes in, and the page is shown at the screen's density.
     */
    private fun loaded(web: BridgeWebView) {
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        shadowOf(web).webViewClient.onScaleChanged(web, 0f, web.resources.displayMetrics.density)
    }

    private var callbackIds = 0

    /**
     * Calls a native handler as the page does (WebViewJavascriptBridge.callHandler goes through the
     * bridge's JavaScript interface) and returns the answer delivered back to the page, if any.
     */
    private fun call(app: AppDriver, web: BridgeWebView, name: String, data: String?, settle: Boolean = true, later: Boolean = false): String? {
        val shadow = shadowOf(web)
        val before = shadow.lastEvaluatedJavascript
        val callbackId = "cb_${++callbackIds}"
        (shadow.getJavascriptInterface("WebViewJavascriptBridgeNative") as BridgeWebView.NativeSide).send(name, data, callbackId)
        if (settle) app.settle()
        if (later) awaits(app) { shadow.lastEvaluatedJavascript != before }
        val js = shadow.lastEvaluatedJavascript
        if (js == before) return null
        val message = JSONObject(js.substringAfter("(").substringBeforeLast(")"))
        return if (message.optString("responseId") == callbackId) message.optString("responseData") else null
    }


    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() {
            System.setProperty("oss.endpoint", "http://mock-api.example:${Backend.DEFAULT_PORT}")
            Backend.start(Backend.DEFAULT_PORT)
        }

        @AfterClass @JvmStatic
        fun stopBackend() = Backend.stop()
    }
}
