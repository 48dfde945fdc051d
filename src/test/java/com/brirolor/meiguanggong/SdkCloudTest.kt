/*
 * Drives the map SDK's cloud search, nearby-data delete and ROM lookup, with the local backend
 * started once before any test. Each cloud test hands an Answers listener to CloudSearchImpl,
 * starts an asynchronous call and settles the app so the callback runs before the asserts read
 * what the listener stored. The ROM test uses no backend: it sets ch's properties and the maker
 * through Robolectric's ShadowBuild, and clears OooO00o before each ch.a() call.
 */
package com.brirolor.meiguanggong

import backend.Backend
import backend.SdkRoutes
import com.amap.api.col.network.CloudSearchImpl
import com.amap.api.col.network.NearbyDataDeleteRequest
import com.amap.api.col.network.cg
import com.amap.api.col.network.ch
import com.amap.api.services.cloud.CloudItemDetail
import com.amap.api.services.cloud.CloudResult
import com.amap.api.services.cloud.CloudSearch
import com.amap.api.services.core.LatLonPoint
import com.un.base.config.appConfig
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild
import java.io.StringReader
import java.util.Properties

/** The vendored map SDK's cloud search, nearby data delete and ROM identifier, each a call the code offers. */
@RunWith(RobolectricTestRunner::class)
class SdkCloudTest {
    @Before
    fun privacyAccepted() {
        appConfig.shownPrivacy = true
    }

    /** What a cloud search's listener was handed: the search answer, the item detail, the status. */
    private class Answers : CloudSearch.OnCloudSearchListener {
        var result: CloudResult? = null
        var detail: CloudItemDetail? = null
        /**
         * Both callbacks write this one field, so it holds the status of whichever ran last; each
         * test makes a single call and so reads its own.
         */
        var code = 0

        override fun onCloudSearched(result: CloudResult?, code: Int) {
            this.result = result
            this.code = code
        }

        override fun onCloudItemDetailSearched(detail: CloudItemDetail?, code: Int) {
            this.detail = detail
            this.code = code
        }
    }

    @Test
    fun cloudSearchAroundReturnsThePageTheServiceComputes() {
        val app = AppDriver().start()
        val search = CloudSearchImpl(app.top)
        val answers = Answers()
        search.setOnCloudSearchListener(answers)
        // The bound is a circle of radius 2000 around the point (latitude, longitude) in the layer
        // "layer-park", keyed on the word 停车场.
        val query = CloudSearch.Query("layer-park", "停车场", CloudSearch.SearchBound(LatLonPoint(22.5333, 113.9306), 2000))
        query.pageSize = 1
        // With one item per page, pageCount 2 means the service matched two items, and asking for
        // page 2 gets the second of them alone.
        query.pageNum = 2
        search.searchCloudAsyn(query)
        app.settle()
        // 1000 is the map SDK's success status, checked before the result is read.
        assertEquals(1000, answers.code)
        assertEquals(2, answers.result!!.pageCount)
        val item = answers.result!!.clouds.single()
        assertEquals("海岸城停车场", item.title)
        assertEquals("商场", item.customfield["type"])
    }

    @Test
    fun cloudItemDetailIsTheItemTheServiceHolds() {
        val app = AppDriver().start()
        val search = CloudSearchImpl(app.top)
        val answers = Answers()
        search.setOnCloudSearchListener(answers)
        // Asks for the item with id "3" in the same layer.
        search.searchCloudDetailAsyn("3", "layer-park")
        app.settle()
        assertEquals(1000, answers.code)
        assertEquals("科技园停车场", answers.detail!!.title)
        assertEquals(LatLonPoint(22.54, 113.953), answers.detail!!.latLonPoint)
    }

    @Test
    fun nearbyDataDeleteIsSentForTheUser() {
        val app = AppDriver().start()
        // A return of 0 goes with the backend recording exactly this one user id in
        // NEARBY_DELETED.
        assertEquals(0, NearbyDataDeleteRequest(app.top, "user-7").execute())
        assertEquals(listOf("user-7"), SdkRoutes.NEARBY_DELETED)
    }

    @Test
    fun romIsFoundFromTheMakerAndTheRomsProperties() {
        ch.OooO0O0 = Properties().apply {
            load(StringReader("[ro.miui.ui.version.name]: [V125]\n[ro.build.version.incremental]: [V12.5.1.0.RJBCNXM]\n"))
        }
        ShadowBuild.setManufacturer("Xiaomi")
        ch.OooO00o = null
        assertEquals(cg.MIUI, ch.a())
        // A maker ch does not know: every ROM's properties are tried, and the first found wins.
        ShadowBuild.setManufacturer("Redmi")
        ch.OooO00o = null
        assertEquals(cg.MIUI, ch.a())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start(Backend.DEFAULT_PORT)
        }
    }
}
