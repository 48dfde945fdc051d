/*
 * Runs a front-camera face capture screen that only lets the user take a photo once the detector
 * reports a single, well-lit, centred face lying inside a fixed on-screen square. initView
 * computes that square (hideRect) from screen and layout sizes, initData builds the DetectorProxy,
 * and dataListener compares each detected face rectangle against the square to enable or disable
 * the shutter. On a shutter press the JPEG bytes go through saveCapturedFace, which crops to an
 * 800-pixel square, lowers JPEG quality until the data fits about 200 KB, and writes a rotated,
 * mirrored avatar.jpg under the app's external files "face" folder. That file is then uploaded
 * through FaceDetectViewModel in one of three modes chosen by intent extras, after which the
 * activity finishes.
 */
package com.brirolor.meiguanggong.pages.self.face

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.PixelFormat
import android.graphics.Rect
import android.hardware.Camera
import android.os.Environment
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import com.brirolor.meiguanggong.BuildConfig
import com.brirolor.meiguanggong.R
import com.brirolor.meiguanggong.databinding.ActivityFaceDetectorBinding
import com.brirolor.meiguanggong.viseface.DetectorData
import com.brirolor.meiguanggong.viseface.DetectorProxy
import com.brirolor.meiguanggong.viseface.ICameraCheckListener
import com.brirolor.meiguanggong.viseface.IDataListener
import com.un.base.config.appConfig
import com.un.base.ui.widget.dialog.CustomDialog
import com.un.base.utils.resString
import com.un.mvvm.ui.BaseActivity
import com.un.mvvm.ui.util.onClick
import com.un.utils_.ToastUtil
import com.un.utils_.toast
import com.un.utils_.XLogUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class FaceDetectorActivity : BaseActivity<ActivityFaceDetectorBinding>() {

    /**
     * Set from intent extras in initView; fromFamilyFace takes priority over resultMode when
     * choosing the upload path after a capture.
     */
    private var fromFamilyFace = false
    private var takeAgain = false
    private var resultMode = false
    private var familyName: String? = null

    /**
     * Latest frame reported by dataListener; saveCapturedFace reads its first face rectangle when
     * a photo is taken.
     */
    private var detectorData: DetectorData<Any>? = null

    private lateinit var detectorProxy: DetectorProxy<Any>
    /**
     * Screen-space square the face must fit inside; assigned in initView and read by dataListener,
     * so initView must run before the detector delivers data or the lateinit access throws.
     */
    private lateinit var hideRect: Rect

    private val viewModel: FaceDetectViewModel by lazy {
        viewModelProvider.get(FaceDetectViewModel::class.java)
    }

    /**
     * Mirrors the torch state so toggleFlash knows which mode to set next; reset to true whenever
     * the back camera is selected.
     */
    private var flashOff = true

    companion object

    /**
     * @param value 需要裁成多大的正方形;
     */
    private fun cropToSquare(bitmap: Bitmap, value: Int): Bitmap? {
        // Non-positive sizes give null; a bitmap whose shorter side is not larger than value is
        // returned as-is, so the result is only square when both sides exceed value.
        if (value <= 0) return null
        val width = bitmap.width
        val height = bitmap.height
        if (width <= value || height <= value) {
            //不做裁剪
            return bitmap
        }
        // Scales the shorter side to value and the longer side in proportion, using integer math.
        // Example: 1200x900 with value 800 gives 1200*800/900 = 1066, so scW=1066 and scH=800.
        val scale = Math.max(width, height) * value / Math.min(width, height)
        val scW: Int
        val scH: Int
        if (width > height) {
            scW = scale
            scH = value
        } else {
            scW = value
            scH = scale
        }
        val result: Bitmap = try {
            Bitmap.createScaledBitmap(bitmap, scW, scH, true)
        } catch (e: Exception) {
            return null
        }
        // Centres the crop on the longer axis; for the 1066x800 example sX=(1066-800)/2=133 and
        // sY=0.
        val sX = (scW - value) / 2
        val sY = (scH - value) / 2
        return try {
            // The intermediate scaled bitmap is recycled once the square has been cut from it.
            Bitmap.createBitmap(result, sX, sY, value, value).also { result.recycle() }
        } catch (e: Exception) {
            null
        }
    }

    private fun compressAndSave(
        bitmap: Bitmap?,
        hideRect: Rect,
        destLength: Int,
        photoFile: File,
        avatarFile: File
    ): Bitmap? {
        if (bitmap == null) {
            return null
        }
        val baos =
            ByteArrayOutputStream()
        // Starts at quality 100 and drops by 5 per pass until the JPEG size in whole kilobytes
        // (integer division) is no more than destLength; the quality found is then reused for the
        // file write.
        var quality = 100
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
        while (baos.toByteArray().size / 1024 > destLength) {
            baos.reset()
            quality -= 5
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
        }
        // Writes the rotated copy produced inside saveBitmapToFile, not the bitmap measured above.
        saveBitmapToFile(avatarFile, quality, bitmap)
        try {
            baos.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        if (!bitmap.isRecycled) {
            bitmap.recycle()
        }
        return bitmap
    }

    private fun decodeAndSaveFace(
        data: ByteArray,
        hideRect: Rect,
        previewWidth: Float,
        previewHeight: Float,
        photoFile: File,
        avatarFile: File
    ): Bitmap? {
        // Decodes the full camera JPEG, then crops it to an 800-pixel square and compresses toward
        // a 200 KB target.
        val options = BitmapFactory.Options()
        val decode: Bitmap = BitmapFactory.decodeByteArray(data, 0, data.size, options)
        val bitmap = cropToSquare(decode, 800)
        return compressAndSave(bitmap, hideRect, 200, photoFile, avatarFile)
    }

    /**
     * 获取底部虚拟导航栏高度
     */
    private fun getNavBarHeight(): Int {
        // getIdentifier returns 0 when the dimen is absent, and getDimensionPixelSize(0) then
        // throws Resources.NotFoundException.
        val resourceId = this.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return this.resources.getDimensionPixelSize(resourceId)
    }

    /**
     * 是否开启隐藏人脸框黄色细框;
     */
    var hideKuangEnabled: Boolean = BuildConfig.openHideKuang
    override fun initView() {
        takeAgain = intent.getBooleanExtra("isTakeAgain", false)
        fromFamilyFace = intent.getBooleanExtra("isFromFamilyFace", false)
        resultMode = intent.getBooleanExtra("isResult", false)
        familyName = intent.getStringExtra("name")

        // INVISIBLE keeps the views in layout, so the hide square's layout params still give the
        // size used for hideRect below.
        if (hideKuangEnabled) {
            ui.faceDetectHideSquare.visibility = View.VISIBLE
            ui.drawSquareView.visibility = View.VISIBLE
        } else {
            ui.faceDetectHideSquare.visibility = View.INVISIBLE
            ui.drawSquareView.visibility = View.INVISIBLE
        }

        val widthScreen = resources.displayMetrics.widthPixels
        val heightScreen = resources.displayMetrics.heightPixels
        val avatarHeight = resources.getDimensionPixelSize(R.dimen.avatar_height)
        val bgHeight = resources.getDimensionPixelSize(R.dimen.bottom_bg_height)

        val hideRectLayoutParams = ui.faceDetectHideSquare.layoutParams
        val width = hideRectLayoutParams.width
        val height = hideRectLayoutParams.height
        val naviHeight = getNavBarHeight()

        // Centres the square horizontally and places its top at bgHeight+avatarHeight above the
        // bottom of the screen. Example: a 1080x2340 screen with a 600-wide square, bgHeight 500
        // and avatarHeight 300 gives left=240, right=840, top=1540.
        val left = (widthScreen - width) / 2
        val right = left + width
        val top = heightScreen - bgHeight - avatarHeight
        val bottom = top + height
        hideRect = Rect(left, top, right, bottom)
        // Draws the guide square first; dataListener later replaces it with the detected face
        // rectangle through updateSquareView.
        ui.drawSquareView?.transmitData(hideRect, width)
        ui.drawSquareView?.invalidate()

        XLogUtils.d(
            "face_detect_square ===> width=$width;height=$height;widthScreen=$widthScreen;heightScreen=$heightScreen;" +
                    "bgHeight=$bgHeight;naviHeight=$naviHeight;avatarHeight=$avatarHeight"
        )
    }

    override fun initData() {
        // Puts the face-outline surface above the camera preview and makes it translucent so the
        // preview shows through.
        ui.faceDetectorFace.setZOrderOnTop(true)
        ui.faceDetectorFace.holder.setFormat(PixelFormat.TRANSLUCENT)
        ui.faceDetectSwitchCamera.onClick(this::onClick)
        ui.faceDetectorTakePhoto.onClick(this::onClick)
        ui.faceDetectCancel.onClick(this::onClick)
        ui.faceDetectFlash.onClick(this::onClick)
        val builder = DetectorProxy.Builder<Any>(ui.faceDetectorPreview)
        // Requires at least 3,000,000 camera pixels and tracks one face on the front camera;
        // cameraCheckListener finishes the activity when either the permission or the pixel check
        // fails.
        detectorProxy =
            builder.setMinCameraPixels(3000000)
                .setCheckListener(cameraCheckListener)
                .setDataListener(dataListener)
                .setFaceRectView(ui.faceDetectorFace)
                .setDrawFaceRect(true)
                .setCameraId(Camera.CameraInfo.CAMERA_FACING_FRONT)
                .setFaceIsRect(true)
                .setMaxFacesCount(1)
                .build()

        // The flash button is shown only for the back camera.
        if (Camera.CameraInfo.CAMERA_FACING_FRONT == detectorProxy.getCameraId()) {
            ui.faceDetectFlash.visibility = View.INVISIBLE
        } else {
            ui.faceDetectFlash.visibility = View.VISIBLE
        }
    }

    fun onClick(v: View) {
        if (v.id == R.id.face_detect_switch_camera) {
            // With a single camera there is nothing to switch to, so the click is ignored.
            if (Camera.getNumberOfCameras() == 1) {
                return
            }
            // The camera is closed before its id changes and reopened afterwards, so the new id
            // takes effect.
            detectorProxy.closeCamera()
            if (Camera.CameraInfo.CAMERA_FACING_FRONT == detectorProxy.getCameraId()) {
                detectorProxy.setCameraId(Camera.CameraInfo.CAMERA_FACING_BACK)
                // Switching to the back camera resets the flash button to its off icon and state.
                ui.faceDetectFlash.visibility = View.VISIBLE
                ui.faceDetectFlash.setImageResource(R.mipmap.flash_close)
                flashOff = true
            } else {
                detectorProxy.setCameraId(Camera.CameraInfo.CAMERA_FACING_FRONT)
                ui.faceDetectFlash.visibility = View.INVISIBLE
            }
            detectorProxy.openCamera()
        } else if (v.id == R.id.face_detector_take_photo) {
            // isSelected is set only by dataListener when the frame is STATE_OK and a face lies
            // inside hideRect, so presses at other times do nothing.
            if (ui.faceDetectorTakePhoto.isSelected && ui.faceDetectorPreview.camera != null) {
                try {
                    ui.faceDetectorPreview.camera.takePicture(
                        Camera.ShutterCallback { },
                        null,
                        Camera.PictureCallback { bytes, _ ->
                            ui.faceDetectorPreview.camera.stopPreview() //停止预览后面可以重新startPreview
                            if (!saveCapturedFace(bytes)) {
                                ui.faceDetectorPreview.camera.startPreview()
                                return@PictureCallback
                            }
                            if (fromFamilyFace) { //无感注册,家居人脸照;
                                // Uploads the avatar.jpg written by saveCapturedFace;
                                // FaceDataActivity opens only on success, but the activity
                                // finishes either way.
                                viewModel.uploadFamilyFace(
                                    getExternalFilesDir(null)!!.absolutePath + "/face/avatar.jpg",
                                    familyName!!
                                ).observe(this) {
                                    if (it) {
                                        startActivity(
                                            Intent(
                                                this@FaceDetectorActivity,
                                                FaceDataActivity::class.java
                                            )
                                        )
                                    }
                                    finish()
                                }
                            } else if (resultMode) { //人脸对比
                                // Returns the upload result to the caller under the "avatar" extra
                                // with RESULT_OK, whatever that result is.
                                viewModel.uploadEmployeeFace(
                                    getExternalFilesDir(null)!!.absolutePath + "/face/avatar.jpg"
                                ).observe(this) {
                                    val intent = Intent()
                                    intent.putExtra("avatar", it)
                                    setResult(
                                        RESULT_OK,
                                        intent
                                    )
                                    finish()
                                }
                            } else { //自注册
                                viewModel.uploadSelfFace(
                                    getExternalFilesDir(null)!!.absolutePath + "/face/avatar.jpg"
                                ).observe(this) {
                                    if (it) {
                                        startActivity(
                                            Intent(
                                                this@FaceDetectorActivity,
                                                FaceDataActivity::class.java
                                            )
                                        )
                                    }
                                    finish()
                                }
                            }
                        }
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Exceptions thrown by takePicture itself show a failure toast and leave the
                    // preview running.
                    toast(resString(R.string.photo_failed))
                }
            }
        } else if (v.id == R.id.face_detect_cancel) {
            exitCapture()
        } else if (v.id == R.id.face_detect_flash) {
            toggleFlash()
        }
    }

    private fun toggleFlash() {
        val camera = ui.faceDetectorPreview.camera
        // Parameters are a copy, so the torch change only applies when assigned back to the camera
        // at the end.
        val parameters = camera.parameters
        if (flashOff) {
            parameters.flashMode = Camera.Parameters.FLASH_MODE_TORCH
            flashOff = false
            ui.faceDetectFlash.setImageResource(R.mipmap.flash_open)
        } else {
            parameters.flashMode = Camera.Parameters.FLASH_MODE_OFF
            flashOff = true
            ui.faceDetectFlash.setImageResource(R.mipmap.flash_close)
        }
        camera.parameters = parameters
    }

    override fun onBackPressed() {
        // Back behaves the same as the cancel button.
        exitCapture()
    }

    private fun exitCapture() {
        // For family and retake flows the user is returned to FaceDataActivity before this screen
        // closes.
        if (fromFamilyFace || takeAgain) {
            startActivity(Intent(this@FaceDetectorActivity, FaceDataActivity::class.java))
        }
        finish()
    }

    /**
     * 显示人脸识别规则提示框;
     */
    private fun showFeelingTipsDialog() {
        // Shown on every onResume until the user confirms once; confirming stores
        // noFeelingTips=true, while cancelling clears it and closes the screen.
        if (appConfig.noFeelingTips) {
            return
        }
        val builder = CustomDialog.Builder(this)
        val dialog = builder.setMessage(resString(R.string.face_feeling_open_tips))
            .setTitle(resString(R.string.mgg_tips)).setTitleSize(16)
            .setMessageSize(14)
            .setConfirmTextSize(14)
            .setCancelTextSize(14)
            .setTitleColor(resources.getColor(R.color.update_black_title))
            .setMessageColor(resources.getColor(R.color.pwd_hint))
            .setCancelTextColor(resources.getColor(R.color.pwd_hint))
            .setConfirmTextColor(resources.getColor(R.color.update_red_confirm))
            .setOnCancelClickListener(
                resources.getString(R.string.cancel)
            ) { appConfig.noFeelingTips = false; finish() }
            .setOnConfirmClickListener(
                resources.getString(R.string.confirm_normal)
            ) { appConfig.noFeelingTips = true }
            .build()
        // Skips showing the dialog when the activity is already finishing.
        if (!isFinishing) {
            dialog.shown()
        }
    }

    private val cameraCheckListener: ICameraCheckListener = object : ICameraCheckListener {
        override fun checkPermission(isAllow: Boolean) {
            if (!isAllow) {
                Toast.makeText(
                    this@FaceDetectorActivity,
                    resString(R.string.perms_refused),
                    Toast.LENGTH_SHORT
                ).show()
                finish()
            }
        }

        override fun checkPixels(pixels: Long, isSupport: Boolean) {
            if (!isSupport) {
                Toast.makeText(
                    this@FaceDetectorActivity,
                    resString(R.string.pixel_dont_right),
                    Toast.LENGTH_SHORT
                ).show()
                finish()
            }
        }
    }

    /**
     * Called with each detector result; UI changes are posted with runOnUiThread.
     */
    private val dataListener = IDataListener<Any> { data: DetectorData<Any>? ->
        detectorData = data
        if (detectorData != null) {
            var isShow = false
            for (rect in detectorData!!.faceRectList) {
                XLogUtils.d(
                    "hideRect=" + hideRect
                            + ";rect=" + rect
                )

                val previewHeight = ui.faceDetectorPreview.layoutParams.height
                val heightScreen = resources.displayMetrics.heightPixels
                val widthScreen = resources.displayMetrics.widthPixels
                //屏幕上边黑色区域高度, 人脸框校正 - 高度;
                val offset = (heightScreen - previewHeight) / 2
                val correctRect = Rect()
                val previewWidth = detectorData!!.viewWidth
                correctRect.set(rect.left, rect.top + offset, rect.right, rect.bottom + offset)

                // The drawn square follows every face checked, so it ends on the last face before
                // the loop stops.
                runOnUiThread { updateSquareView(correctRect) }

                // Only a face fully inside hideRect counts; the first such face ends the search.
                if (hideRect.contains(correctRect)) {
                    isShow = true
                    break
                }
            }
            val isShowFinal = isShow
            runOnUiThread {
                ui.faceDetectorFace.visibility = View.VISIBLE
                ui.faceDetectorFace.drawFaceRect(data)
                ui.faceTakeTips.visibility = View.VISIBLE
                // The shutter is enabled only when both the detector state is OK and the face sits
                // inside the square; any other failure disables it.
                if (detectorData!!.errorState == DetectorData.STATE_OK && isShowFinal) {
                    ui.faceDetectorTakePhoto.isSelected = true
                    ui.faceTakeTips.text = resString(R.string.tap)
                } else {
                    ui.faceDetectorTakePhoto.isSelected = false
                    // States not listed here leave the previous tip text unchanged.
                    when (detectorData!!.errorState) {
                        DetectorData.STATE_MANY_FACES -> {
                            ui.faceTakeTips.text = resString(R.string.only_one_face)
                        }
                        DetectorData.STATE_NO_FACE -> {
                            ui.faceTakeTips.text = resString(R.string.no_face)
                        }
                        DetectorData.STATE_DARK -> {
                            ui.faceTakeTips.text = resString(R.string.light_is_dark)
                        }
                        DetectorData.STATE_NOT_CENTERED -> {
                            ui.faceTakeTips.text = resString(R.string.please_look_mid)
                        }
                    }
                }
            }
        }
    }

    private fun updateSquareView(correctRect: Rect) {
        // The second argument is the rectangle's width, matching the width passed for hideRect in
        // initView.
        ui.drawSquareView.transmitData(
            correctRect,
            correctRect.right - correctRect.left
        )
        ui.drawSquareView.invalidate()
    }


    private fun saveCapturedFace(data: ByteArray): Boolean {
        // Both paths resolve to files in the external "face" folder, created empty by getFilePath
        // when missing.
        val photoPath = getFilePath(
            this@FaceDetectorActivity, "face",
            "photo.jpg"
        )
        val avatarPath = getFilePath(
            this@FaceDetectorActivity, "face",
            "avatar.jpg"
        )
        if (photoPath != null && avatarPath != null) {
            val photoFile = File(photoPath)
            val avatarFile = File(avatarPath)
            // Existing files are deleted so avatar.jpg is written afresh by the FileOutputStream
            // in saveBitmapToFile.
            if (photoFile.exists()) {
                photoFile.delete()
            }
            if (avatarFile.exists()) {
                avatarFile.delete()
            }
            var faceRect = Rect()
            // Uses the first detected face when its right edge is positive; otherwise an empty
            // Rect is passed on.
            if (detectorData != null && detectorData!!.faceRectList != null && detectorData!!.faceRectList.isNotEmpty() && detectorData!!.faceRectList[0].right > 0) {
                faceRect = detectorData!!.faceRectList[0]
            }
            val bitmap = decodeAndSaveFace(
                data, faceRect,
                800f, 800f, photoFile, avatarFile
            )

            if (bitmap != null) {
                bitmap.recycle()
            }
            // Returns true whenever both paths exist; false only when storage or the folder is
            // unavailable, after a toast.
            return true
        } else {
            ToastUtil.show(
                this, resString(R.string.save_path_error)
            )
            return false
        }
    }

    private fun getFilePath(context: Context, dir: String, fileName: String): String? {
        var fileCatalog = ""
        // Only mounted, non-removable external storage is used; otherwise null tells the caller to
        // abort.
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
            && !Environment.isExternalStorageRemovable()
        ) {
            fileCatalog = context.getExternalFilesDir(null)!!.absolutePath
        } else {
            return null
        }
        var bonePath: File? = File(fileCatalog, dir)
        if (!bonePath!!.exists()) {
            // mkdir creates only the last folder level, which suffices since getExternalFilesDir
            // already exists.
            if (!bonePath.mkdir()) {
                return null
            }
        }
        bonePath = File(bonePath.absolutePath, fileName)
        if (!bonePath.exists()) {
            bonePath.createNewFile()
        }
        return bonePath.absolutePath
    }

    /**
     * Returns a new bitmap and recycles origin, so callers must use only the returned bitmap.
     */
    private fun rotateAndMirror(degree: Int, origin: Bitmap, mirror: Boolean): Bitmap {
        val matrix = Matrix()
        // When mirroring, flips vertically first, then rotates about the origin. createBitmap
        // turns the result back into a positive-size bitmap.
        if (mirror) matrix.postScale(1f, -1f)
        matrix.postRotate(degree.toFloat())
        val converted = Bitmap.createBitmap(
            origin, 0, 0, origin.width, origin.height, matrix, true
        )
        if (converted != origin && !origin.isRecycled) {
            origin.recycle()
        }
        return converted
    }

    private fun saveBitmapToFile(file: File, quality: Int, bitmap: Bitmap): Bitmap? {
        var result: Bitmap? = null
        // When the file cannot be opened, null is returned and nothing is written.
        val fos = try {
            FileOutputStream(file)
        } catch (e: FileNotFoundException) {
            XLogUtils.e("File not found: " + e.message)
            return result
        }
        try {
            val preview = ui.faceDetectorPreview
            if (preview != null) {
                // The front camera rotates by 360 minus the display orientation and mirrors, so an
                // orientation of 90 gives 270 degrees; the back camera rotates by the orientation
                // unmirrored.
                result = if (preview.getCameraId() == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    rotateAndMirror(360 - preview.getDisplayOrientation(), bitmap, true)
                } else {
                    rotateAndMirror(preview.getDisplayOrientation(), bitmap, false)
                }
            }
            result?.compress(Bitmap.CompressFormat.JPEG, quality, fos)
        } finally {
            try {
                // The stream is flushed and closed even if rotation or compression throws.
                fos.flush()
                fos.close()
            } catch (e: IOException) {
                XLogUtils.e("Error accessing file: " + e.message)
            }
        }
        return result
    }

    override fun onResume() {
        super.onResume()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The detector is started on every resume because onPause releases it.
        detectorProxy.detector()
        showFeelingTipsDialog()
    }

    override fun onStop() {
        super.onStop()
        // Keep-screen-on is set in onResume and cleared here, covering the time the camera screen
        // is visible.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_face_detector
    }

    override fun onPause() {
        super.onPause()
        detectorProxy.release()
    }

    override fun onDestroy() {
        super.onDestroy()
        System.gc()
    }

}
