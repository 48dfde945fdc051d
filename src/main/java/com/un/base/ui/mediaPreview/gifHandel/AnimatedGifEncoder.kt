/*
 * Writes an animated GIF straight to a stream. start writes the signature. The first addFrame also
 * writes the logical screen, a fixed 256-colour palette and a loop block. Every frame then adds a
 * control block, an image descriptor and LZW data, and finish writes the trailer. Colours are cut
 * to 3 bits of red, 3 of green and 2 of blue, so the palette never depends on the images. The
 * first frame fixes the size: later frames are cropped to it, or padded with index 0, which is
 * black.
 */
package com.un.base.ui.mediaPreview.gifHandel

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream

/**
 * 动图编码：把一帧帧 Bitmap 写成循环播放的 GIF（GIF89a，256 色固定调色板，LZW 压缩）。
 * 用法：start(out)，每帧先 setDelay 再 addFrame，最后 finish。
 */
class AnimatedGifEncoder {
    /**
     * Null before start and after finish, which makes addFrame and finish return false.
     */
    private var out: OutputStream? = null
    private var width = 0
    private var height = 0
    /** 下一帧的显示时长，单位 1/100 秒 */
    private var delay = 0
    /**
     * Set by start so that the first addFrame writes the screen, palette and loop headers once,
     * sized to that frame.
     */
    private var firstFrame = true

    fun start(os: OutputStream): Boolean {
        out = os
        firstFrame = true
        os.write("GIF89a".toByteArray())
        return true
    }

    /** 下一帧显示的毫秒数 */
    fun setDelay(ms: Int) {
        // GIF delays count hundredths of a second, so 125 ms rounds to 13.
        delay = Math.round(ms / 10.0f)
    }

    /**
     * 加入一帧；第一帧的大小就是整张图的大小。recycle 为 true 时读完像素后回收该 Bitmap。
     */
    fun addFrame(image: Bitmap?, recycle: Boolean): Boolean {
        val os = out ?: return false
        if (image == null) return false
        try {
            if (firstFrame) {
                width = image.width
                height = image.height
                writeScreenAndPalette(os)
                writeLoop(os)
                firstFrame = false
            }
            // The buffer uses the first frame's width as its stride; any area a smaller image does
            // not cover stays 0 and maps to palette index 0.
            val pixels = IntArray(width * height)
            val w = minOf(width, image.width)
            val h = minOf(height, image.height)
            image.getPixels(pixels, 0, width, 0, 0, w, h)
            // Recycling happens only after getPixels has copied the pixels out.
            if (recycle) image.recycle()
            // Index = top 3 bits of red shifted left 5, top 3 of green shifted left 2, top 2 of
            // blue; pure red 0xFFFF0000 gives 7 shl 5 = 224, whose palette entry is 255, 0, 0.
            val indexed = ByteArray(pixels.size) { i ->
                val p = pixels[i]
                (((p shr 16 and 0xFF) shr 5 shl 5) or ((p shr 8 and 0xFF) shr 5 shl 2) or ((p and 0xFF) shr 6)).toByte()
            }
            // 图形控制扩展：显示时长，不透明
            os.write(byteArrayOf(0x21, 0xF9.toByte(), 4, 0))
            // The delay is a little-endian 16-bit value in hundredths of a second.
            writeShort(os, delay)
            // Transparent-colour index 0, then the block terminator.
            os.write(byteArrayOf(0, 0))
            // 图像描述：整幅，用全局调色板
            os.write(0x2C)
            writeShort(os, 0)
            writeShort(os, 0)
            writeShort(os, width)
            writeShort(os, height)
            // Packed field 0: no local colour table and not interlaced.
            os.write(0)
            writeLzw(os, indexed)
            return true
        } catch (e: IOException) {
            return false
        }
    }

    /** 写结束符；不关闭输出流 */
    fun finish(): Boolean {
        val os = out ?: return false
        return try {
            os.write(0x3B)
            os.flush()
            // Clearing out makes later addFrame and finish calls fail until start is called again.
            out = null
            true
        } catch (e: IOException) {
            false
        }
    }

    private fun writeScreenAndPalette(os: OutputStream) {
        writeShort(os, width)
        writeShort(os, height)
        // 全局调色板 256 色（3-3-2 位 RGB）
        os.write(byteArrayOf(0xF7.toByte(), 0, 0))
        for (i in 0 until 256) {
            // Each 3-bit level is spread over 0..255: red level 3 gives 3*255/7 = 109, and level 7
            // gives 255.
            os.write((i shr 5 and 7) * 255 / 7)
            os.write((i shr 2 and 7) * 255 / 7)
            os.write((i and 3) * 255 / 3)
        }
    }

    /** NETSCAPE2.0 扩展：无限循环 */
    private fun writeLoop(os: OutputStream) {
        os.write(byteArrayOf(0x21, 0xFF.toByte(), 11))
        os.write("NETSCAPE2.0".toByteArray())
        // A 3-byte sub-block: sub-block id 1, loop count 0 (little-endian), which means loop
        // forever, then the terminator.
        os.write(byteArrayOf(3, 1, 0, 0, 0))
    }

    private fun writeShort(os: OutputStream, value: Int) {
        // Low byte first: 300 is written as 44, then 1.
        os.write(value and 0xFF)
        os.write(value shr 8 and 0xFF)
    }

    private fun writeLzw(os: OutputStream, pixels: ByteArray) {
        // Minimum code size 8 suits 256 colours: codes 0..255 are single pixels, 256 is clear, 257
        // is end, and new entries start at 258 with 9-bit codes.
        val minCodeSize = 8
        val clear = 1 shl minCodeSize
        val end = clear + 1
        val data = ByteArrayOutputStream()
        var bits = 0
        var bitCount = 0
        var codeSize = minCodeSize + 1
        var nextCode = end + 1
        val dict = HashMap<Int, Int>()
        // Packs codes least-significant-bit first into bytes, as GIF LZW expects; leftover bits
        // wait in bits until later codes fill the byte.
        fun emit(code: Int) {
            bits = bits or (code shl bitCount)
            bitCount += codeSize
            while (bitCount >= 8) {
                data.write(bits and 0xFF)
                bits = bits ushr 8
                bitCount -= 8
            }
        }
        emit(clear)
        var prefix = pixels[0].toInt() and 0xFF
        for (i in 1 until pixels.size) {
            val k = pixels[i].toInt() and 0xFF
            // The key joins the current string's code with the next byte; codes stay below 4096,
            // so the key fits in an Int.
            val key = (prefix shl 8) or k
            val code = dict[key]
            if (code != null) {
                prefix = code
                continue
            }
            emit(prefix)
            // 4096 entries is the 12-bit limit; once it is reached, a clear code resets the table
            // and the code width, and the decoder does the same.
            if (nextCode < 4096) {
                dict[key] = nextCode
                // 解码端在表项达到 2^codeSize 时加宽码长
                if (nextCode >= (1 shl codeSize) && codeSize < 12) codeSize++
                nextCode++
            } else {
                emit(clear)
                dict.clear()
                codeSize = minCodeSize + 1
                nextCode = end + 1
            }
            prefix = k
        }
        emit(prefix)
        // 解码端读到最后一个码时还会加一个表项
        if (nextCode < 4096 && nextCode >= (1 shl codeSize) && codeSize < 12) codeSize++
        emit(end)
        // Writes out the last partial byte.
        if (bitCount > 0) data.write(bits and 0xFF)

        // Image data is framed as the code-size byte, then sub-blocks of at most 255 bytes each
        // led by its length, then a zero-length block.
        os.write(minCodeSize)
        val bytes = data.toByteArray()
        var offset = 0
        while (offset < bytes.size) {
            val n = minOf(255, bytes.size - offset)
            os.write(n)
            os.write(bytes, offset, n)
            offset += n
        }
        os.write(0)
    }
}
