package com.brirolor.meiguanggong

import backend.Backend
import backend.SdkNetRoutes
import com.amap.api.col.network.NetManager
import com.amap.api.col.network.NetRequest
import com.amap.api.col.network.NetworkExecutor
import com.amap.api.col.network.TargetException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The vendored map SDK's network pieces: each is a call the code offers, made here after the app has started. */
@RunWith(RobolectricTestRunner::class)
class SdkNetTest {
    private val uploadUrl = System.getProperty("api.url") + "/sdk/log/upload"

    /** A zip batch posted to the log server's upload path. */
    private fun batch(body: ByteArray, url: String = uploadUrl) = object : NetRequest() {
        init {
            setProtocol(Protocol.HTTP)
        }

        override fun getUrl() = url
        override fun getBody() = body
        override fun getExtraParams(): Map<String, String>? = null
        override fun getHeaders() = mapOf("Content-Type" to "application/zip")
    }

    @Test
    fun networkExecutorCarriesARequestToTheServer() {
        AppDriver().start()
        val body = "batch-1".toByteArray()
        val response = NetworkExecutor.execute(batch(body))
        val answer = JSONObject(String(response.a))
        assertEquals(1, answer.getInt("code"))
        assertEquals(body.size, answer.getInt("size"))
        assertTrue(SdkNetRoutes.batches().any { it.contentEquals(body) })
    }

    @Test
    fun netManagerCarriesARequestAndRefusesOneWithoutAddress() {
        AppDriver().start()
        val response = NetManager.executeAuto(batch("batch-2".toByteArray()))
        assertEquals(1, JSONObject(String(response.a)).getInt("code"))
        try {
            NetManager.executeAuto(batch("batch-3".toByteArray(), ""))
            fail("a request without an address was sent")
        } catch (e: TargetException) {
            assertEquals("request url is empty", e.message)
        }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start(Backend.DEFAULT_PORT)
        }
    }
}
