/*
 * Saves a shown image into a shared Pictures/mgg_pics folder and then asks the media scanner to
 * index the new file. A Bitmap is written as a JPEG. A BitmapDrawable is unwrapped to its Bitmap,
 * and a GifDrawable is decoded frame by frame and re-encoded as a GIF. A URL is loaded through
 * Glide with a watermark transform and then sent to the drawable path. Raw ByteBuffer contents are
 * written straight to a .gif file.
 */
package com.un.base.ui.mediaPreview

import android.annotation.SuppressLint
import android.app.Application
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore

import com.bumptech.glide.gifdecoder.GifHeaderParser
import com.bumptech.glide.gifdecoder.StandardGifDecoder
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.resource.gif.GifBitmapProvider
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.un.base.network.http.GlideApp
import com.un.base.ui.mediaPreview.gifHandel.AnimatedGifEncoder
import com.un.mvvm.ui.viewModel.BaseViewModel
import com.un.utils_.XLogUtils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer

class SeeImageViewModel(val app: Application) : BaseViewModel(app) {

    /**
     * 通知图库更新
     * @param file
     */
    fun notifyMediaScanner(file: File) {
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        // The file Uri in this broadcast is what asks the media scanner to index the new file so
        // it appears in the gallery.
        app.sendBroadcast(
            Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file))
        )
    }

    fun saveBitmapToAlbum(bitmap: Bitmap) {
        // Every save path in this class rebuilds this same folder path under the public Pictures
        // directory.
        var saveImgPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath +
                    File.separator +
                    "mgg_pics"
        try {
            val appDir = File(saveImgPath)
            if (!appDir.exists()) {
                appDir.mkdir()
            }
            // The name comes from the current time in milliseconds, for example
            // IMG_1700000000000.jpg, so two saves in the same millisecond get the same name and
            // FileOutputStream replaces the earlier file.
            val name = "IMG_" +  System.currentTimeMillis() + ".jpg"
            XLogUtils.d("name=$name")
            val file = File(saveImgPath, name)
            val fos = FileOutputStream(file)
            bitmap.compress(
                Bitmap.CompressFormat.JPEG,
                100,
                fos
            )
            fos.flush()
            fos.close()

            // The scan and the success hint run only after the stream is closed, so any exception
            // from opening the file or compressing reaches the catch block and shows the failure
            // hint instead.
            notifyMediaScanner(file)
            hint.show("保存成功")
        } catch (e: Exception) {
            e.printStackTrace()
            hint.show("保存失败，请稍后在试！")
        }
    }

    /**
     * 保存图片到系统相册
     * @param bitmap
     */
    @SuppressLint("SimpleDateFormat")
    fun saveImageToSystemAlbum(
        bitmap: Bitmap
    ) {
        // The JPEG write runs inside launchIo, so the compression and disk work stay off the
        // caller's path.
        launchIo(
            stateEnable = true
        ) {
            saveBitmapToAlbum(bitmap)
        }
    }

    fun saveImageToSystemAlbum(
        drawable: Drawable
    ) {
        // Only BitmapDrawable and GifDrawable are handled, and any other Drawable type is ignored
        // without a hint.
        if(drawable is BitmapDrawable) {
            saveImageToSystemAlbum((drawable).bitmap)
        } else if(drawable is GifDrawable) {
            launchIo {
                var saveImgPath =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath +
                            File.separator +
                            "mgg_pics"
                val appDir = File(saveImgPath)
                if (!appDir.exists()) {
                    appDir.mkdir()
                }

                val name = "IMG_" +  System.currentTimeMillis() + ".gif"
                val file = File(saveImgPath, name).also {
                    FileOutputStream(it).use { fos ->
                        val parser = GifHeaderParser().setData(drawable.getBuffer()).parseHeader()
                        val adapter = BitmapPoolAdapter()
                        val provider = GifBitmapProvider(adapter)
                        val decoder = StandardGifDecoder(provider, parser, drawable.getBuffer())
                        val animatedGifEncoder = AnimatedGifEncoder().apply {
                            start(fos)
                        }
                        val max = decoder.getFrameCount()
                        for(i in 0 until max) {
                            // advance must run before the delay and the frame are read, because
                            // both refer to the frame the decoder has just moved to.
                            decoder.advance()
                            animatedGifEncoder.setDelay(decoder.getNextDelay())

                            // Each frame goes through the drawable's own frame transformation at
                            // its intrinsic size, so the saved GIF keeps the same transformation
                            // as the displayed one.
                            animatedGifEncoder.addFrame(
                                drawable.getFrameTransformation().transform(
                                    app,
                                    BitmapResource(decoder.getNextFrame()!!, adapter),
                                    drawable.getIntrinsicWidth(),
                                    drawable.getIntrinsicHeight()
                                ).get(),
                                false
                            )
                        }
                        // finish completes the GIF output, and the use block then closes the
                        // stream.
                        animatedGifEncoder.finish()
                    }
                }

                notifyMediaScanner(file)
            }
        }
    }

    /**
     * 保存图片到系统相册
     * @param url
     */
    fun saveImageToSystemAlbum(
        url: String,
        width: Int,
        height: Int,
        watermarkTransform: WatermarkTransform
    ) {
        launchIo {
            // submit(width, height).get() blocks until Glide finishes, which is why it sits inside
            // launchIo, and the drawable overload it feeds starts its own launchIo.
            saveImageToSystemAlbum(
                GlideApp.with(app)
                    .asDrawable()
                    .load(url)
                    .transform(watermarkTransform)
                    .submit(width, height)
                    .get()
            )
        }
    }

    @Throws(IOException::class)
    fun saveImageToSystemAlbum(
        byteBuffer: ByteBuffer
    ) {
        // This overload does not use launchIo, so it runs on the caller's thread and passes
        // IOException up to the caller.
        var saveImgPath =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath +
                    File.separator +
                    "mgg_pics"
        val appDir = File(saveImgPath)
        if (!appDir.exists()) {
            appDir.mkdir()
        }

        val name = "IMG_" +  System.currentTimeMillis() + ".gif"
        val file = File(saveImgPath, name)
        FileOutputStream(file).use {
            it.channel.also { fc ->
                while (byteBuffer.hasRemaining()) {
                    fc.write(byteBuffer)
                }
            }
        }

        notifyMediaScanner(file)
    }
}
