/*
 * Runs AMap search implementations and one task combinator against the local Backend, which is
 * started once for the class. Each search test starts the app, builds a query, calls the blocking
 * search method, and compares the parsed page with the fixed values the Backend answers for that
 * query. The privacy flag is set before each test.
 */
package com.brirolor.meiguanggong

import backend.Backend
import com.amap.api.col.network.BusLineSearchImpl
import com.amap.api.col.network.BusStationSearchImpl
import com.amap.api.services.busline.BusStationQuery
import com.huawei.hmf.tasks.TaskCompletionSource
import com.huawei.hmf.tasks.a.j
import com.amap.api.col.network.DistrictSearchImpl
import com.amap.api.services.busline.BusLineQuery
import com.amap.api.services.district.DistrictSearchQuery
import com.un.base.config.appConfig
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The vendored map SDK pieces: each is a call the code offers, made here after the app has started. */
@RunWith(RobolectricTestRunner::class)
class SdkTest {
    @Before
    fun privacyAccepted() {
        appConfig.shownPrivacy = true
    }

    @Test
    fun districtSearchReturnsThePageTheServiceComputes() {
        val app = AppDriver().start()
        val search = DistrictSearchImpl(app.top)
        search.setQuery(DistrictSearchQuery("深圳", null, 1, false, 1))
        val result = search.searchDistrict()
        assertEquals(1, result.pageCount)
        val city = result.district.single()
        // Adcode 440300 and three sub-districts in this order are what the Backend sends for this
        // query.
        assertEquals("440300", city.adcode)
        assertEquals(listOf("南山区", "福田区", "宝安区"), city.subDistrict.map { it.name })
    }

    @Test
    fun busLineSearchReturnsThePageTheServiceComputes() {
        val app = AppDriver().start()
        val query = BusLineQuery("M375", BusLineQuery.SearchType.BY_LINE_NAME, "0755")
        // With a page size of 1, the second page holds a single line, and pageCount 2 counts pages
        // of one line each.
        query.pageSize = 1
        query.pageNumber = 2
        val search = BusLineSearchImpl(app.top, query)
        val result = search.searchBusLine()
        assertEquals(2, result.pageCount)
        assertEquals(listOf("M375路(南山中心--深圳湾口岸)"), result.busLines.map { it.busLineName })
    }

    @Test
    fun busStationSearchReturnsTheStopsTheServiceComputes() {
        val app = AppDriver().start()
        val search = BusStationSearchImpl(app.top, BusStationQuery("南山", "0755"))
        val result = search.searchBusStation()
        assertEquals(listOf("南山中心"), result.busStations.map { it.busStationName })
    }

    @Test
    fun hmsWhenAllGivesTheResultsOnceEveryTaskIsDone() {
        val first = TaskCompletionSource<String>()
        val second = TaskCompletionSource<String>()
        val all = j.b<String>(listOf(first.task, second.task))
        // The second task finishes first, and the combined task must still be incomplete.
        second.setResult("b")
        assertEquals(false, all.isComplete)
        first.setResult("a")
        // Results follow the order of the input list, "a" then "b", not the order in which the
        // tasks completed.
        assertEquals(listOf("a", "b"), all.result)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start(Backend.DEFAULT_PORT)
        }
    }
}
