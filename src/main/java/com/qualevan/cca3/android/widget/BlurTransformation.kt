package com.qualevan.cca3.android.widget

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide transformation that blurs the picture: a box blur of the given radius (in pixels), run
 * twice in each direction.
 */
class BlurTransformation(context: Context, private val radius: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val w = toTransform.width
        val h = toTransform.height
        val pixels = IntArray(w * h)
        val temp = IntArray(w * h)
        toTransform.getPixels(pixels, 0, w, 0, 0, w, h)
        repeat(2) {
            blurRows(pixels, temp, w, h)
            blurRows(temp, pixels, h, w)
        }
        val result = pool.get(w, h, Bitmap.Config.ARGB_8888)
        result.setPixels(pixels, 0, w, 0, 0, w, h)
        return result
    }

    /**
     * Averages each pixel of src (w x h) with its radius neighbours in the row, edges repeated, and
     * writes the result transposed into dst (h x w), so a second call blurs the columns.
     */
    private fun blurRows(src: IntArray, dst: IntArray, w: Int, h: Int) {
        val n = 2 * radius + 1
        for (y in 0 until h) {
            val row = y * w
            val sum = IntArray(4)
            for (i in -radius..radius) add(sum, src[row + i.coerceIn(0, w - 1)], 1)
            for (x in 0 until w) {
                dst[x * h + y] = (sum[0] / n shl 24) or (sum[1] / n shl 16) or (sum[2] / n shl 8) or (sum[3] / n)
                add(sum, src[row + (x + radius + 1).coerceAtMost(w - 1)], 1)
                add(sum, src[row + (x - radius).coerceAtLeast(0)], -1)
            }
        }
    }

    private fun add(sum: IntArray, color: Int, sign: Int) {
        sum[0] += sign * (color ushr 24)
        sum[1] += sign * (color shr 16 and 0xff)
        sum[2] += sign * (color shr 8 and 0xff)
        sum[3] += sign * (color and 0xff)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update((ID + radius).toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean = other is BlurTransformation && other.radius == radius

    override fun hashCode(): Int = ID.hashCode() + radius

    private companion object {
        const val ID = "com.qualevan.cca3.android.widget.BlurTransformation"
    }
}
