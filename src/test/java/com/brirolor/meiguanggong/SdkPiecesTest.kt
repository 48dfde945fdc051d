/*
 * Calls SDK pieces directly, with recording stubs in place of their partners: a proxy map
 * delegate, a small stream subclass, and a MutableSharedFlow that feeds the subscribed flow.
 * Results are read from those records, from drawable bounds, from fields read by reflection, and
 * from the messages of thrown AMapException. Where a piece posts work, the main looper is idled by
 * hand, so what happens before and after idling is part of each check. The privacy flag is set
 * before each test, and the local Backend is started once for the class.
 */
package com.brirolor.meiguanggong

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.os.Looper
import android.os.RemoteException
import android.view.View
import backend.Backend
import com.amap.api.col.network.RouteLimits
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.RouteSearch
import com.autonavi.base.amap.api.mapcore.IAMapDelegate
import com.igexin.b.a.b.c
import com.igexin.push.config.m
import com.igexin.push.core.f_2
import com.igexin.push.g.b.d
import com.igexin.push.g.b.f
import com.igexin.push.g.b.g
import com.un.base.config.appConfig
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.BoundedInputStream
import unnamed.FlaggedStream
import unnamed.MyLocationListener
import unnamed.SubscribedSharedFlow
import unnamed.UiSettingsImpl
import unnamed.ViewBorderDrawer
import java.io.ByteArrayInputStream
import java.lang.reflect.Proxy
import kotlin.coroutines.Continuation

/** The vendored SDK pieces no screen reaches: each is called here as its code offers. */
@RunWith(RobolectricTestRunner::class)
class SdkPiecesTest {
    @Before
    fun privacyAccepted() {
        // appConfig is shared by all test classes, so the flag is set before every test instead of
        // being assumed.
        appConfig.shownPrivacy = true
    }

    /** A 3dmap map delegate that records the calls handed to it; it can have its location layer on, or fail. */
    private class MapCalls {
        /**
         * The proxy reads this at each call, so a test can turn the layer on between calls.
         */
        var myLocationEnabled = false
        /**
         * When true, every call except isMyLocationEnabled throws RemoteException.
         */
        var failing = false
        /**
         * Holds the method name and arguments of each call that got through, in call order; a call
         * with no arguments is recorded with an empty list.
         */
        val calls = ArrayList<Pair<String, List<Any?>>>()
        /**
         * A dynamic proxy answers every IAMapDelegate method. isMyLocationEnabled is checked
         * before failing, so it still answers on a failing map, and every other call returns null.
         */
        val delegate = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IAMapDelegate::class.java)) { _, method, args ->
            if (method.name == "isMyLocationEnabled") return@newProxyInstance myLocationEnabled
            if (failing) throw RemoteException("map gone")
            calls += method.name to (args?.toList() ?: emptyList())
            null
        } as IAMapDelegate
    }

    @Test
    fun uiSettingsHandFlagsToTheMapOnTheMainThreadWithTheLastValueSet() {
        val map = MapCalls()
        val settings = UiSettingsImpl(map.delegate)
        // Set to true and then false before the looper runs, yet false is expected twice; so each
        // posted message reads the value when it is handled, not when it was posted.
        settings.setScaleControlsEnabled(true)
        settings.setScaleControlsEnabled(false)
        settings.requestRefreshLogo()
        settings.setLogoPosition(2)
        // The logo position goes straight to the map; the flags wait for the main thread.
        assertEquals(listOf("setLogoPosition" to listOf<Any?>(2)), map.calls)
        // Idling runs the posted messages in the order they were posted.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("setLogoPosition" to listOf<Any?>(2), "showScaleEnabled" to listOf<Any?>(false),
            "showScaleEnabled" to listOf<Any?>(false), "refreshLogo" to emptyList<Any?>()), map.calls)
        // Without a map the message is dropped.
        UiSettingsImpl(null).setCompassEnabled(false)
        // The test passes only if this idle finishes without an exception.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun myLocationListenerDrawsTheFixOnlyWhenTheLayerIsOnAndKeepsItWhenDrawingFails() {
        val map = MapCalls()
        val listener = MyLocationListener(map.delegate)
        // With the layer off, the fix is dropped and nothing reaches the map.
        listener.onLocationChanged(Location("gps"))
        assertEquals(emptyList<Any>(), map.calls)
        map.myLocationEnabled = true
        val fix = Location("gps")
        // With the layer on, the very same Location object goes to showMyLocationOverlay.
        listener.onLocationChanged(fix)
        assertEquals(listOf("showMyLocationOverlay" to listOf<Any?>(fix)), map.calls)
        map.failing = true
        val next = Location("network")
        // The map throws here, yet the listener still keeps the new fix as lastLocation.
        listener.onLocationChanged(next)
        assertSame(next, listener.lastLocation)
    }

    @Test
    fun viewBorderDrawerFramesTheViewOnEachSide() {
        // The view spans x 100 to 200 and y 50 to 80.
        val view = View(AppDriver().start().top).apply { layout(100, 50, 200, 80) }
        val border = ViewBorderDrawer(ColorDrawable(Color.RED), 8, 4)
        val canvas = Canvas(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888))
        border.drawAbove(view, canvas)
        // One drawable is reused, so its bounds are checked right after each draw. The top strip
        // runs across from 100-8=92 to 200+8=208 and down from 50-4=46 to 50, so it covers the
        // corners as well.
        assertEquals(Rect(92, 46, 208, 50), border.drawable.bounds)
        border.drawBelow(view, canvas)
        // The bottom strip runs from the view's bottom at 80 to 80+4=84.
        assertEquals(Rect(92, 80, 208, 84), border.drawable.bounds)
        border.drawLeft(view, canvas)
        // The left strip runs from x 92 to 100, over the full height from 46 to 84 including the
        // corner rows.
        assertEquals(Rect(92, 46, 100, 84), border.drawable.bounds)
        border.drawRight(view, canvas)
        // The right strip mirrors it, from x 200 to 208.
        assertEquals(Rect(200, 46, 208, 84), border.drawable.bounds)
    }

    @Test
    fun boundedInputStreamPassesItsFlagOnlyToAFlaggedStream() {
        // Records every flag passed to setFlag, in order.
        class Flagged : ByteArrayInputStream(ByteArray(0)), FlaggedStream {
            val flags = ArrayList<Boolean>()
            override fun setFlag(flag: Boolean) {
                flags += flag
            }
        }
        // The subclass supplies read and passes it straight to the wrapped stream.
        fun bounded(stream: java.io.InputStream) = object : BoundedInputStream(stream, 16) {
            override fun read() = stream.read()
        }
        val flagged = Flagged()
        bounded(flagged).setStreamFlag(true)
        assertEquals(listOf(true), flagged.flags)
        // A stream without FlaggedStream must be passed over: the test fails only if this call
        // throws.
        bounded(ByteArrayInputStream(ByteArray(0))).setStreamFlag(true)
    }

    @Test
    fun subscribedSharedFlowRunsItsActionOnceSubscribedSoNothingEmittedThereIsLost() {
        // A buffer of one lets the action's emit of "first" return without waiting for the
        // collector.
        val upstream = MutableSharedFlow<String>(extraBufferCapacity = 1)
        val action: suspend FlowCollector<String>.() -> Unit = {
            emit("subscribed")
            upstream.emit("first")
        }
        @Suppress("UNCHECKED_CAST")
        val flow = SubscribedSharedFlow(upstream, action as (FlowCollector<String>, Continuation<Unit>) -> Any?)
        // "first" arrives only if the upstream already had its subscriber when the action ran,
        // because a MutableSharedFlow without replay drops values that nobody collects; take(2)
        // ends the collection, and the timeout stops a hang.
        assertEquals(listOf("subscribed", "first"), runBlocking { withTimeout(10_000) { flow.take(2).toList() } })
    }

    @Test
    fun geTuiPollingIsScheduledAtItsIntervalAndAsksForAConnectionOnlyWhenTheSdkMay() {
        // Reads the private field delay by reflection, so renaming that field breaks the test only
        // at run time.
        fun delay(task: g) = g::class.java.getDeclaredField("delay").apply { isAccessible = true }.getLong(task)
        // Reads the private list tasks of c.b() by reflection, with the same run-time-only
        // coupling to the field name.
        fun scheduled() = c::class.java.getDeclaredField("tasks").apply { isAccessible = true }.get(c.b()) as List<*>
        val polling = d.i()
        polling.j()
        polling.k()
        polling.j()
        // After the calls j, k, j, the list holds polling exactly once.
        assertEquals(1, scheduled().count { it === polling })
        assertEquals(m.G, delay(polling))

        // These are shared static fields, so each is set before the checks instead of relying on
        // what earlier tests left.
        f_2.l = false
        f_2.h = true
        f_2.i = false
        f_2.D = 0
        polling.k()
        polling.a()
        // While f_2.i is false, D stays 0 and f.i() has no entry.
        assertEquals(0L, f_2.D)
        assertEquals(m.G, delay(polling))
        assertEquals(0, scheduled().count { it === f.i() })
        // With f_2.i true, the next a() sets D to 100 and adds f.i() once.
        f_2.i = true
        polling.a()
        assertEquals(100L, f_2.D)
        assertEquals(1, scheduled().count { it === f.i() })
    }

    @Test
    fun routeLimitsRefuseRoutesAndAreasOverTheirLimits() {
        val limits = RouteLimits()
        // Runs a check and returns the errorMessage of the AMapException, or null when the check
        // passes.
        fun refusal(check: () -> Unit) = try {
            check()
            null
        } catch (e: AMapException) {
            e.errorMessage
        }
        // LatLonPoint takes latitude first: Shenzhen at about 22.54 N, 114.06 E, Beijing at 39.90
        // N, 116.40 E.
        val shenzhenToBeijing = RouteSearch.FromAndTo(LatLonPoint(22.54, 114.06), LatLonPoint(39.90, 116.40))
        val viaUrumqi = listOf(LatLonPoint(43.82, 87.62))
        // About 1940 km direct, but over 5000 km through Urumqi.
        assertEquals(null, refusal { limits.checkedViaPoints(shenzhenToBeijing, null) })
        assertEquals("起点终点距离过长", refusal { limits.checkedViaPoints(shenzhenToBeijing, viaUrumqi) })
        // With the via-point check off, the long detour passes.
        limits.setViaPointCheckEnabled(false)
        assertEquals(null, refusal { limits.checkedViaPoints(shenzhenToBeijing, viaUrumqi) })
        // checkedCallRouterSafely refuses for distance the same pair that checkedViaPoints passed
        // with no via points, so it uses a separate distance limit below about 1940 km.
        assertEquals("起点终点距离过长", refusal { limits.checkedCallRouterSafely(shenzhenToBeijing) })

        // An area over both the point count and the size reports the point count.
        val huge = (0 until 17).map { LatLonPoint(20.0 + 10 * Math.sin(it * Math.PI / 8.5), 110.0 + 10 * Math.cos(it * Math.PI / 8.5)) }
        assertEquals("避让区域点个数超限", refusal { limits.checkedAvoidArea(listOf(huge)) })
        // With one point dropped, 16 points pass the count check but the area still fails on size;
        // so 16 points are allowed and 17 are not.
        assertEquals("避让区域大小超限", refusal { limits.checkedAvoidArea(listOf(huge.take(16))) })

        // 150 is cut to 100, while 0 is kept as 0.
        assertEquals(listOf(100, 0), listOf(limits.clampPageSize(150), limits.clampPageSize(0)))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start(Backend.DEFAULT_PORT)
        }
    }
}
