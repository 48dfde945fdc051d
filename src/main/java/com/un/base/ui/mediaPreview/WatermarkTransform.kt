/*
 * A Glide bitmap transformation that copies the image into a pooled bitmap of the same size and
 * draws the text at the bottom right in partly transparent white with a dark shadow. Equality,
 * hash code and disk-cache key are all built from the text. Glide therefore caches results
 * separately for each watermark and reuses them when the text is the same.
 */
package com.un.base.ui.mediaPreview

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * 图片水印：在图片右下角写上 watermarkText（为空时原样返回）。
 */
class WatermarkTransform(private val watermarkText: String? = null) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val text = watermarkText?.takeIf { it.isNotEmpty() } ?: return toTransform
        // A bitmap may report no config; ARGB_8888 is used in that case.
        val result = pool.get(toTransform.width, toTransform.height, toTransform.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawBitmap(toTransform, 0f, 0f, null)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            alpha = 0xB0
            // Text size follows the image width: a 1080 px wide image gets 54 px text and a 27 px
            // margin.
            textSize = toTransform.width / 20f
            setShadowLayer(2f, 1f, 1f, Color.BLACK)
        }
        val margin = paint.textSize / 2
        // x right-aligns the measured text inside the margin; y is the text baseline, placed one
        // margin above the bottom edge.
        canvas.drawText(text, toTransform.width - paint.measureText(text) - margin, toTransform.height - margin, paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("WatermarkTransform:$watermarkText".toByteArray())
    }

    override fun equals(other: Any?) = other is WatermarkTransform && other.watermarkText == watermarkText

    override fun hashCode() = "WatermarkTransform:$watermarkText".hashCode()
}
