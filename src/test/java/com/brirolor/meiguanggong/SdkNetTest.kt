/*
 * Drives the SDK's network and cache calls against the local Backend, which is started once for
 * the class, with each test first starting the app through AppDriver. Requests come from batch, an
 * anonymous NetRequest that posts a body to uploadUrl, and bodies are packed by gzip. The Batch
 * buffer gathers cache entries for CacheHelper.syncCache. Results are read from the server's JSON
 * answer and from SdkNetRoutes.batches(), the list of bodies the server kept. HttpControl and the
 * crash reporter keep rules and records on disk, so the tests check both what is held in memory
 * and what is stored.
 */
package com.brirolor.meiguanggong

import backend.Backend
import backend.SdkNetRoutes
import com.amap.api.col.network.AnrReporter
import com.amap.api.col.network.CacheHelper
import com.amap.api.col.network.CipherChain
import com.amap.api.col.network.HttpControl
import com.amap.api.col.network.NetException
import com.amap.api.col.network.NetManager
import com.amap.api.col.network.NetRequest
import com.amap.api.col.network.NetworkExecutor
import com.amap.api.col.network.ReportConfig
import com.amap.api.col.network.SdkContext
import com.amap.api.col.network.TargetException
import com.amap.api.col.network.bv
import com.amap.api.col.network.cj
import com.amap.api.col.network.dy
import com.amap.api.col.network.ea
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/** The vendored map SDK's network pieces: each is a call the code offers, made here after the app has started. */
@RunWith(RobolectricTestRunner::class)
class SdkNetTest {
    /**
     * Built from the api.url system property, so the property must be set before the class is
     * built; JUnit builds a new instance for each test, so each test reads it again.
     */
    private val uploadUrl = System.getProperty("api.url") + "/sdk/log/upload"

    /** A zip batch posted to the log server's upload path. */
    private fun batch(body: ByteArray, url: String = uploadUrl) = object : NetRequest() {
        init {
            // The init block runs as the object is built, so the protocol is set before any
            // executor reads the request.
            setProtocol(Protocol.HTTP)
        }

        override fun getUrl() = url
        override fun getBody() = body
        // No extra parameters travel with the request, only the body and the header below.
        override fun getExtraParams(): Map<String, String>? = null
        // The zip content type is sent even with the unpacked bodies that some tests post.
        override fun getHeaders() = mapOf("Content-Type" to "application/zip")
    }

    /**
     * use closes the GZIPOutputStream before toByteArray reads out, and closing writes the gzip
     * trailer; reading any earlier would give a truncated stream.
     */
    private fun gzip(bytes: ByteArray) = ByteArrayOutputStream().also { out -> GZIPOutputStream(out).use { it.write(bytes) } }.toByteArray()

    /** An upload buffer: the entries one after another, gzip-packed when [zip]. */
    private inner class Batch(private val zip: Boolean) : ReportConfig.Buffer {
        // Entries are written back to back with no separator, so a reader must split them by a
        // known length, as the cache test does with chunked(7).
        private val entries = ByteArrayOutputStream()
        override fun append(entry: ByteArray) = entries.write(entry)
        // Packs the whole content again on each call; the class is inner so that it can reach the
        // outer gzip.
        override fun getBytes(): ByteArray = if (zip) gzip(entries.toByteArray()) else entries.toByteArray()
    }

    @Test
    fun networkExecutorCarriesARequestToTheServer() {
        AppDriver().start()
        val body = gzip("batch-1".toByteArray())
        val response = NetworkExecutor.execute(batch(body))
        // response.a holds the raw answer body, which the server sends as JSON.
        val answer = JSONObject(String(response.a))
        assertEquals(1, answer.getInt("code"))
        // The server reports the byte count it received, and that count must equal the size of the
        // packed body.
        assertEquals(body.size, answer.getInt("size"))
        // The exact bytes must be among the batches the server kept, so the body arrived
        // unchanged.
        assertTrue(SdkNetRoutes.batches().any { it.contentEquals(body) })
    }

    @Test
    fun netManagerCarriesARequestAndRefusesOneWithoutAddress() {
        AppDriver().start()
        val response = NetManager.executeAuto(batch(gzip("batch-2".toByteArray())))
        assertEquals(1, JSONObject(String(response.a)).getInt("code"))
        try {
            // The same request with an empty url; executeAuto must throw instead of sending it.
            NetManager.executeAuto(batch("batch-3".toByteArray(), ""))
            fail("a request without an address was sent")
        } catch (e: TargetException) {
            assertEquals("request url is empty", e.message)
        }
    }

    @Test
    fun cacheHelperKeepsEntriesUntilTheServerTakesThem() {
        val app = AppDriver().start()
        val dir = File(app.top!!.cacheDir, "sdklog")
        val config = ReportConfig().apply {
            cacheDir = dir.path
            version = 1
            // 1L shl 20 is 1,048,576 bytes, far more than the few 7-byte entries written here.
            maxSize = 1L shl 20
            encryptor = object : CipherChain() {
                // Reversing the bytes makes the stored form checkable: "entry-1" is stored as
                // "1-yrtne".
                override fun transform(input: ByteArray) = input.reversedArray()
            }
            strategy = dy(true)
            // this@SdkNetTest picks the test's field, because inside apply the bare name would
            // resolve to the config's own uploadUrl.
            uploadUrl = this@SdkNetTest.uploadUrl
        }
        CacheHelper.writeCacheEntry("first", "entry-1".toByteArray(), config)
        CacheHelper.writeCacheEntry("second", "entry-2".toByteArray(), config)
        assertTrue(CacheHelper.cacheExists(dir.path, "first"))

        // A batch the server refuses (code 0) leaves every entry in the cache.
        config.buffer = Batch(zip = false)
        // syncCache answers -1 when the unpacked batch is refused.
        assertEquals(-1, CacheHelper.syncCache(config))
        assertTrue(CacheHelper.cacheExists(dir.path, "first") && CacheHelper.cacheExists(dir.path, "second"))

        // Taken (code 1): the batch holds both entries as stored, and the cache is gone.
        config.buffer = Batch(zip = true)
        // On success syncCache returns the size of the batch it sent, which is checked against the
        // bytes the server kept.
        val sent = CacheHelper.syncCache(config)
        // last() is the batch this sync has just posted.
        val taken = SdkNetRoutes.batches().last()
        assertEquals(taken.size, sent)
        val entries = String(GZIPInputStream(taken.inputStream()).readBytes())
        // Unpacked, the batch is two reversed 7-byte entries, 14 characters in all; chunked(7)
        // splits them, and the set ignores their order.
        assertEquals(setOf("1-yrtne", "2-yrtne"), entries.chunked(7).toSet())
        assertFalse(CacheHelper.cacheExists(dir.path, "first") || CacheHelper.cacheExists(dir.path, "second"))

        // With an upload limit that one entry fills, only that entry is sent and removed; the other
        // stays for the next sync.
        CacheHelper.writeCacheEntry("third", "entry-3".toByteArray(), config)
        CacheHelper.writeCacheEntry("fourth", "entry-4".toByteArray(), config)
        config.buffer = Batch(zip = true)
        // Going by the comment above, 10 is the upload limit here: one 7-byte entry fits, but two
        // entries (14 bytes) would not.
        config.strategy = object : ea() {
            override fun a() = true
            override fun b() = 10
        }
        assertTrue(CacheHelper.syncCache(config) > 0)
        // Only 7 unpacked bytes went out, which is a single entry.
        assertEquals(7, GZIPInputStream(SdkNetRoutes.batches().last().inputStream()).readBytes().size)
        // Exactly one of the two entries is left; the test does not fix which one.
        assertEquals(1, listOf("third", "fourth").count { CacheHelper.cacheExists(dir.path, it) })
    }

    @Test
    fun httpControlBlocksAPathOnlyInsideItsWindowAndKeepsTheRuleAcrossRestarts() {
        // The context is set before HttpControl is used, and the top activity serves as it.
        SdkContext.context = AppDriver().start().top
        val sdk = bv("sea", "9.7.1", "com.amap.api.services")
        // Begin times are written as wall-clock HH:mm:ss, so the time of day places each window.
        val clock = SimpleDateFormat("HH:mm:ss", Locale.CHINA)
        // Builds an answer whose block list holds one entry for api v3/geo/, with a period of
        // duration 600 and percent 0 that began the given number of seconds ago.
        fun rules(beginSecondsAgo: Int) = JSONObject(
            "{\"able\":\"1\",\"block\":[{\"api\":\"v3/geo/\",\"periods\":[{\"begin\":\"" +
                clock.format(System.currentTimeMillis() - beginSecondsAgo * 1000L) + "\",\"duration\":600,\"percent\":0}]}]}")
        val geo = "http://mock-api.example/v3/geo?address=x"

        // Begun 2 seconds ago with a duration of 600, the window has about 598 seconds left, so
        // the geo URL is refused.
        HttpControl.updateRules(sdk, rules(beginSecondsAgo = 2))
        try {
            HttpControl.applyRules(geo, "sea")
            fail("a request inside the window went through")
        } catch (e: NetException) {
            assertEquals("服务QPS超限", e.message)
        }
        // A path outside v3/geo/ comes back unchanged.
        assertEquals("http://mock-api.example/v3/route", HttpControl.applyRules("http://mock-api.example/v3/route", "sea"))

        // The rule was stored: a new process (nothing in memory) reads it back and still blocks.
        HttpControl.apiRules.clear()
        HttpControl.loadedKeys.clear()
        try {
            HttpControl.applyRules(geo, "sea")
            fail("the stored rule was lost")
        } catch (e: NetException) {
        }

        // A window that is over lets the path through.
        HttpControl.updateRules(sdk, rules(beginSecondsAgo = 700))
        // Begun 700 seconds ago, the 600-second window closed 100 seconds ago, so the URL comes
        // back unchanged.
        assertEquals(geo, HttpControl.applyRules(geo, "sea"))
    }

    @Test
    fun anrReporterRecordsTheCrashesOfARegisteredSdk() {
        val context = AppDriver().start().top!!
        val sdk = bv("app", "1.0", "com.brirolor.meiguanggong")
        cj.a(sdk)
        // Counts the files ending in .0 in the directory looked up for a key; a missing directory
        // counts as 0.
        fun recorded(key: String) = File(cj.c(context, key)).list { _, name -> name.endsWith(".0") }?.size ?: 0

        // One report of a plain exception adds exactly one such file.
        AnrReporter.reportException(context, IllegalStateException("boom"), 1, "SdkNetTest", "crash")
        assertEquals(1, recorded(cj.OooO00o))
        // A crash that has passed an uncaught-exception handler is not the SDK's to record.
        val handled = IllegalStateException("handled").apply {
            // A frame for an uncaughtException method is put on top of the real stack trace.
            stackTrace = arrayOf(StackTraceElement("com.brirolor.meiguanggong.App", "uncaughtException", "App.kt", 1), *stackTrace)
        }
        AnrReporter.reportException(context, handled, 1, "SdkNetTest", "crash")
        assertEquals(1, recorded(cj.OooO00o))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Runs once before any test in the class; every request above goes to this server.
            Backend.start(Backend.DEFAULT_PORT)
        }
    }
}
