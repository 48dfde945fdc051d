/*
 * Drives the app's face screens end to end under Robolectric against the Backend server, which the
 * companion starts once for the class. Each test logs in through AppDriver, goes from home to
 * account settings to the face data screen, and then checks views, toasts and the top activity.
 * Capturing a face needs a fixed order of steps. The capture screen must be on top, its rules
 * dialog confirmed, and a synthetic preview frame fed to the shadow camera; only after that is the
 * now-selected take-photo button tapped. ShadowFaceDetector, registered in the class's Config,
 * replaces the platform face finder so that the frame's bright patch comes back as one detected
 * face.
 */
package com.brirolor.meiguanggong

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.hardware.Camera
import android.media.FaceDetector
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import backend.Backend
import com.brirolor.meiguanggong.newpages.home.AccessHomeActivity
import com.brirolor.meiguanggong.newpages.setting.SettingAcountActivity
import com.brirolor.meiguanggong.pages.self.face.AddFaceFamilyActivity
import com.brirolor.meiguanggong.pages.self.face.FaceDataActivity
import com.brirolor.meiguanggong.pages.self.face.FaceDetectorActivity
import com.brirolor.meiguanggong.pages.self.face.FaceFamilyShowActivity
import com.brirolor.meiguanggong.viseface.CameraPreview
import com.un.base.config.appConfig
import com.un.base.config.loginConfig
import com.un.base.config.tempAppConfig
import com.un.mvvm.route.FRoute
import com.un.mvvm.route.FRoute.toIntent
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** Faces: the face screen, capturing and uploading a face, family faces. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp", shadows = [FaceTest.ShadowFaceDetector::class])
class FaceTest {
    /**
     * Runs before each test: the privacy notice counts as already shown and the user as logged
     * out, so every test starts from the full login flow with the camera granted and usable.
     */
    @Before
    fun setUp() {
        appConfig.shownPrivacy = true
        loginConfig.login = false
        // The phone's storage is mounted, and it lets the app use its camera, whose largest
        // picture has 3.1 million pixels.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // The capture screen later reads the parameters set here on the front camera, and release
        // frees the camera so the screen can open it again; the too-few-pixels test overwrites
        // this same list with a smaller largest size.
        Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT).apply {
            parameters.set("picture-size-values", "640x480,2048x1536")
            release()
        }
    }

    @Test
    fun faceScreenShowsFamilyFacesAndSwitchesNoTouchOpening() {
        // Nothing in the app sets this flag (it is left at its default, off); the row is shown here.
        tempAppConfig.showNoFeelingOpen = true
        val app = faceScreen()
        // Family names come out in list order from the recycler, so this also checks the order.
        assertEquals(listOf("张小明", "张奶奶"), familyNames(app))
        // With no photo of one's own yet, the button reads "take" and the delete control is
        // hidden.
        assertEquals(text(R.string.face_photo_take), shown(app, R.id.face_photo_again))
        assertFalse(app.top!!.findViewById<View>(R.id.face_photo_delete)!!.isShown)
        val switch = app.top!!.findViewById<Switch>(R.id.switchFace)!!
        assertFalse(switch.isChecked)
        // Turning the switch on goes through a confirm dialog; it becomes checked only after the
        // confirm and the success toast.
        touch(app, switch)
        app.tap(text(R.string.confirm_normal))
        assertEquals(text(R.string.setting_feeling_success), ShadowToast.getTextOfLatestToast())
        assertTrue(switch.isChecked)
        // Turning it off needs no dialog: one press shows the close toast and unchecks the switch.
        touch(app, switch)
        assertEquals(text(R.string.close_feeling_success), ShadowToast.getTextOfLatestToast())
        assertFalse(switch.isChecked)
    }

    @Test
    fun capturingUploadsAndShowsMyPhotoWhichCanBeDeleted() {
        val app = faceScreen()
        app.tap(text(R.string.face_photo_take))
        // Capturing uploads the photo and returns to the face data screen, which now offers a
        // retake and shows the delete control.
        capture(app)
        assertTrue(app.top is FaceDataActivity)
        assertEquals("重拍", shown(app, R.id.face_photo_again))
        assertTrue(app.top!!.findViewById<View>(R.id.face_photo_delete)!!.isShown)
        // Delete opens a confirm dialog; once it is confirmed, the button goes back to "take".
        app.tap(text(R.string.face_photo_delete_text)).tap(text(R.string.confirm_normal))
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        assertEquals(text(R.string.face_photo_take), shown(app, R.id.face_photo_again))
    }

    @Test
    fun addingAndDeletingAFamilyFace() {
        val app = faceScreen()
        app.tap(text(R.string.add_family))
        assertTrue(app.top is AddFaceFamilyActivity)
        app.tap(text(R.string.next_step))
        // "Next" with an empty name is refused with a toast, and the add screen stays on top.
        assertEquals(text(R.string.family_name_not_empty), ShadowToast.getTextOfLatestToast())
        assertTrue(app.top is AddFaceFamilyActivity)
        app.type(text(R.string.add_family_name_hint), "张小红").tap(text(R.string.next_step))
        capture(app)
        assertTrue(app.top is FaceDataActivity)
        // The new face is appended after the two faces already there.
        assertEquals(listOf("张小明", "张奶奶", "张小红"), familyNames(app))
        // Three family faces is the most the house may have.
        assertEquals(text(R.string.reach_up_max), shown(app, R.id.addFamilyText))
        app.tap("张小红")
        assertTrue(app.top is FaceFamilyShowActivity)
        app.tap("#facePhotoDelete")
        // The dialog's "confirm" deletes (its listeners are swapped in the code).
        app.tap(text(R.string.confirm_normal))
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        // Deleting from the face's own screen returns to the face data screen, with the list back
        // to two and the add row enabled again.
        assertTrue(app.top is FaceDataActivity)
        assertEquals(listOf("张小明", "张奶奶"), familyNames(app))
        assertEquals(text(R.string.add_family), shown(app, R.id.addFamilyText))
    }

    @Test
    fun captureScreenClosesWithoutCameraPermissionOrWithTooFewPixels() {
        val app = faceScreen()
        // Denying the camera permission after reaching the face screen makes "take" fail with the
        // refused toast and go back to account settings.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA)
        app.tap(text(R.string.face_photo_take))
        assertEquals(text(R.string.perms_refused), ShadowToast.getTextOfLatestToast())
        assertTrue(app.top is SettingAcountActivity)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // The largest size is now 1600x1200, about 1.9 million pixels, below setUp's 3.1 million;
        // with the permission granted again, the capture screen closes on the pixel check instead.
        Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT).apply {
            parameters.set("picture-size-values", "640x480,1600x1200")
            release()
        }
        // Account settings is on top again, so the face row is entered anew.
        app.tap("#faceEntry").tap(text(R.string.face_photo_take))
        assertEquals(text(R.string.pixel_dont_right), ShadowToast.getTextOfLatestToast())
        assertTrue(app.top is SettingAcountActivity)
    }

    /** Nothing in the app asks for it; a caller starts the capture screen through its route and gets the picture's URL back. */
    @Test
    fun resultModeReturnsTheUploadedPictureUrl() {
        AppDriver().start().login()
        // isResult=true in the route URL puts the capture screen into result mode.
        val intent = FRoute.getUrlActivityTarget("/detectPhoto?isResult=true").toIntent(RuntimeEnvironment.getApplication())
        // The activity is built directly rather than through AppDriver, so it is read from
        // controller.get().
        val controller = Robolectric.buildActivity(FaceDetectorActivity::class.java, intent).setup()
        val activity = controller.get()
        // Lets queued main-thread work, such as showing the rules dialog, run before confirmRules
        // looks for it.
        ShadowLooper.idleMainLooper()
        confirmRules()
        showFace(activity)
        activity.findViewById<View>(R.id.face_detector_take_photo)!!.performClick()
        // In result mode, taking the photo finishes the activity instead of returning to the face
        // data screen.
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The avatar extra carries the JPEG as a data URL with a base64 payload.
        assertTrue(shadowOf(activity).resultIntent.getStringExtra("avatar")!!.startsWith("data:image/jpeg;base64,"))
    }

    @Test
    fun glideLoadsTheFaceImages() {
        val app = faceScreen()
        val list = app.top!!.findViewById<View>(R.id.addFamilyFaceRecycler)!!
        // There is one image view per family face, two in all.
        val images = AppDriver.viewsWithId(list, R.id.familyFaceImg)
        assertEquals(2, images.size)
        // The stand-in's photos, not the placeholder (a vector).
        waitFor { images.all { (it as ImageView).drawable is BitmapDrawable } }
    }

    /** Shows the camera a face (a bright patch where the screen's box is), then takes the photo. */
    private fun capture(app: AppDriver) {
        // The caller has already tapped "take", so the capture screen must be on top.
        assertTrue(app.top is FaceDetectorActivity)
        // Until confirmed once, the screen shows the face-capture rules; confirming keeps the screen.
        confirmRules()
        showFace(app.top!!)
        // Lets the detection result reach the tip text before it is read.
        app.settle()
        assertEquals(text(R.string.tap), shown(app, R.id.face_take_tips))
        app.tap("#face_detector_take_photo")
    }

    private fun confirmRules() {
        // Acts only when the latest dialog is still showing; otherwise it does nothing, so calling
        // it after the rules were confirmed earlier changes nothing.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { d ->
            AppDriver.texts(d.window!!.decorView).first { it.text.toString() == text(R.string.confirm_normal) }.performClick()
            ShadowLooper.idleMainLooper()
        }
    }

    /** One NV21 preview frame of 640x480: grey, with a bright patch that the front camera turns into the face box. */
    private fun showFace(activity: Activity) {
        // The preview's camera must already be open, or the !! throws.
        val camera = activity.findViewById<CameraPreview>(R.id.face_detector_preview)!!.camera!!
        // NV21 is a full luma plane (640*480 = 307200 bytes) followed by half as many chroma
        // bytes, 460800 in all; every byte starts at 100.
        val frame = ByteArray(640 * 480 * 3 / 2) { 100 }
        // Only the luma of rows 170..306 and columns 130..266 (a 137x137 square) is raised to 230,
        // so the bright area is a square in the picture.
        for (y in 170..306) for (x in 130..266) frame[y * 640 + x] = 230.toByte()
        shadowOf(camera).invokePreviewCallback(frame)
        // The take-photo button becomes selected once the screen has found a face in the frame.
        waitFor { activity.findViewById<View>(R.id.face_detector_take_photo)!!.isSelected }
    }


    /** Home's settings button, then the account settings' face row. */
    private fun faceScreen(): AppDriver {
        val app = AppDriver().start().login()
        app.tap("#setTip")
        assertTrue(app.top is SettingAcountActivity)
        app.tap("#faceEntry")
        assertTrue(app.top is FaceDataActivity)
        return app
    }

    /**
     * Gathers every text view inside the family recycler, in layout order.
     */
    private fun familyNames(app: AppDriver) =
        AppDriver.texts(app.top!!.findViewById<View>(R.id.addFamilyFaceRecycler)!!).map { it.text.toString() }

    private fun shown(app: AppDriver, id: Int) = app.top!!.findViewById<TextView>(id)!!.text.toString()

    /** A finger's tap on the switch (the screen acts only on pressed switches). */
    private fun touch(app: AppDriver, switch: Switch) {
        switch.isPressed = true
        switch.performClick()
        // The pressed flag is cleared again after the click, so later changes made by the code do
        // not count as presses.
        switch.isPressed = false
        app.settle()
    }


    /**
     * The phone's face finder, which Robolectric does not have (its native part does nothing): it
     * finds the bright patch of the picture and reports it as one face.
     */
    @Implements(FaceDetector::class)
    class ShadowFaceDetector {
        /**
         * The shadowed FaceDetector instance is kept because a Face's constructor takes its outer
         * detector.
         */
        @RealObject
        private lateinit var real: FaceDetector

        @Implementation
        fun findFaces(bitmap: Bitmap, faces: Array<FaceDetector.Face?>): Int {
            val w = bitmap.width
            val h = bitmap.height
            val pixels = IntArray(w * h)
            // Copies all pixels, row by row with stride w, into one ARGB array.
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
            // The bounds start inverted (left = w, right = -1), so the first bright pixel sets all
            // four; right still at -1 means none was found.
            var left = w; var top = h; var right = -1; var bottom = -1
            for (y in 0 until h) for (x in 0 until w) {
                // The infix and binds tighter than >, so this keeps the lowest byte of the ARGB
                // pixel, its blue channel, and counts the pixel as bright above 200.
                if (pixels[y * w + x] and 0xff > 200) {
                    left = minOf(left, x); right = maxOf(right, x); top = minOf(top, y); bottom = maxOf(bottom, y)
                }
            }
            // With no bright pixel, zero faces are reported and the array is left as it is.
            if (right < 0) return 0
            // Face has no public constructor, so it is built by reflection and its private fields
            // are filled in.
            val face = ReflectionHelpers.callConstructor(FaceDetector.Face::class.java, ClassParameter.from(FaceDetector::class.java, real))
            ReflectionHelpers.setField(face, "mConfidence", 0.9f)
            // Example: a patch spanning x 130..266 and y 170..306 gives a midpoint of (198, 238)
            // and an eye distance of (266-130)/2 = 68.
            ReflectionHelpers.setField(face, "mMidPointX", (left + right) / 2f)
            ReflectionHelpers.setField(face, "mMidPointY", (top + bottom) / 2f)
            ReflectionHelpers.setField(face, "mEyesDist", (right - left) / 2f)
            // Only the first slot is filled, however long the array is.
            faces[0] = face
            return 1
        }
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
