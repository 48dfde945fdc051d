package com.brirolor.meiguanggong

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import kotlin.system.exitProcess

/**
 * The app's start command (see README): starts the app from its launcher under Robolectric, taps
 * the texts given as arguments in turn (or types "hint=text" into a field), then prints what the screen shows (and the
 * latest toast the taps brought, and a dialog that is showing) and writes a PNG of it.
 * The app's data dir is kept in target/app-data between starts, as a phone keeps it. It runs on a phone-sized screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppStart {
    @Test
    fun start() {
        // The application is created lazily, so the kept data is in place before it reads any.
        val dataDir = RuntimeEnvironment.getTempDirectory().createIfNotExists("${BuildConfig::class.java.`package`!!.name}-dataDir").toFile()
        if (saved.exists()) saved.copyRecursively(dataDir, overwrite = true)
        val driver = AppDriver().start()
        val toasts = ShadowToast.shownToastCount()
        // The test runs in Robolectric's own class loader, so the taps come through a property.
        System.getProperty(TAPS).orEmpty().split('\n').filter { it.isNotEmpty() }.forEach {
            // "hint=text" types into the field with that hint; anything else is tapped.
            if ('=' in it) driver.type(it.substringBefore('='), it.substringAfter('=')) else driver.tap(it)
        }
        val top = driver.top
        if (top == null) {
            println("The app has ended.")
        } else {
            println("Screen: ${top.javaClass.name}")
            AppDriver.texts(top.window.decorView).forEach { println("  [${it.javaClass.simpleName}] ${it.text}") }
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
                println("Dialog: ${dialog.javaClass.name}")
                AppDriver.texts(dialog.window!!.decorView).forEach { println("  [${it.javaClass.simpleName}] ${it.text}") }
            }
            if (ShadowToast.shownToastCount() > toasts) println("Toast: ${ShadowToast.getTextOfLatestToast()}")
            screenshot(top.window.decorView)
        }
        saved.deleteRecursively()
        dataDir.copyRecursively(saved, overwrite = true)
    }

    private fun screenshot(view: View) {
        if (view.width == 0 || view.height == 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/screen.png")
    }

    companion object {
        private const val TAPS = "app.taps"
        private val saved = File("target/app-data")

        @JvmStatic
        fun main(args: Array<String>) {
            System.setProperty(TAPS, args.joinToString("\n"))
            // The app ends its process itself when privacy is refused.
            Runtime.getRuntime().addShutdownHook(Thread { if (System.getProperty(TAPS) != null) println("The app has ended.") })
            val result = JUnitCore.runClasses(AppStart::class.java)
            System.clearProperty(TAPS)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
