/*
 * Converts and resamples raw row-major pixel buffers, where each pixel takes a fixed run of bytes
 * or floats equal to the array size divided by width times height. The YUYV expansion and the left
 * rotation work on byte buffers. The two zoom methods share one scheme: they derive the new height
 * from the width ratio, then fill each output pixel either from the rounded nearest source pixel
 * or from a weighted blend of four neighbours, as chosen by ZoomAlgorithm. No method keeps state
 * or writes to its input.
 */
package com.dorritro.lib.tas

import kotlin.math.min

object ImageConvertUtil {

    /**
     * Pairs every input byte with a chroma byte of 128, so N grey bytes become 2N bytes in YUYV
     * order; a null input yields an empty array.
     */
    fun yuv400ToYuyv(yuv400: ByteArray?): ByteArray {
        if (yuv400 == null) {
            return byteArrayOf()
        }
        val yuyv = ByteArray(yuv400.size * 2)
        for (i in yuv400.indices) {
            yuyv[i * 2] = yuv400[i]
            yuyv[i * 2 + 1] = 128.toByte()
        }
        return yuyv
    }

    /**
     * Rotates 90 degrees counterclockwise into an image height pixels wide and width pixels tall:
     * source column w becomes output row width-1-w, and source row h becomes output column h. With
     * width 3 and height 2, the top-left pixel (w 0, h 0) lands at row 2, column 0, the
     * bottom-left corner.
     */
    fun rotateLeft(sourceArray: ByteArray, width: Int, height: Int): ByteArray {
        // Too short for even one byte per pixel, so an empty array is returned instead of reading
        // past the end.
        if (sourceArray.size < width * height) {
            return byteArrayOf()
        }

        // Integer division: an 18-byte 3x2 image gives 18 / 3 / 2 = 3 bytes per pixel, and any
        // trailing bytes beyond width*height*bytesPerPixel stay zero in the result.
        val bytesPerPixel = sourceArray.size / width / height
        val newArray = ByteArray(sourceArray.size)
        var w = 0
        var h = 0
        while (w < width) {
            while (h < height) {
                for (b in 0 until bytesPerPixel) {
                    val a = h * width * bytesPerPixel + w * bytesPerPixel + b
                    val newH = h
                    val newW = width - 1 - w
                    val b_ =
                        newW * (height) * bytesPerPixel + newH * bytesPerPixel + b
                    newArray[b_] = sourceArray[a]
                }
                h++
            }
            w++
            h = 0
        }
        return newArray
    }

    /**
     * Every byte within a pixel is scaled as an independent unsigned channel.
     */
    fun zoomByteArray(byteArray: ByteArray?, oldWidth: Int, oldHeight: Int, newWidth: Int, algorithm: ZoomAlgorithm = ZoomAlgorithm.DOUBLE_LINEAR): ByteArray {
        if (byteArray == null) {
            return byteArrayOf()
        }
        // Equal widths return the same array instance, not a copy, so later writes to the result
        // also change the input.
        if (oldWidth == newWidth) {
            return byteArray
        }
        val bytesPerPixel = byteArray.size / oldWidth / oldHeight
        // Integer math keeps the aspect ratio: 256x192 scaled to newWidth 512 gives 512*192/256 =
        // 384 rows.
        val newHeigth = newWidth * oldHeight / oldWidth
        val newBmp = ByteArray(newWidth * newHeigth * bytesPerPixel)
        if (algorithm == ZoomAlgorithm.NEAREST) {
            //最近邻算法
            for (row in 0 until newHeigth) {
                // The source row is row*oldHeight/newHeigth rounded by its first decimal digit,
                // then clamped to the last row. For 192 to 384 rows, row 3 gives 576/384 = 1, but
                // 5760/384 = 15 has tenths digit 5, so source row 2 is used.
                val yy = min(row * oldHeight / newHeigth +
                    if (row * oldHeight * 10 / newHeigth % 10 < 5) 0 else 1, oldHeight - 1)
                for (col in 0 until newWidth) {
                    val xx = min(col * oldWidth / newWidth +
                        if (col * oldWidth * 10 / newWidth % 10 < 5) 0 else 1, oldWidth - 1)
                    for (i in 0 until bytesPerPixel) {
                        val newIndex = row * newWidth * bytesPerPixel + col * bytesPerPixel + i
                        val oldIndex = yy * oldWidth * bytesPerPixel + xx * bytesPerPixel + i
                        newBmp[newIndex] = byteArray[oldIndex]
                    }
                }
            }
        }
        else {
            //双线性插值算法放大
            for (row in 0 until newHeigth) {
                // yy is the floored source row and yy2 the next one, clamped so the bottom rows
                // blend the last row with itself; tempH keeps the exact fractional position.
                val yy = row * oldHeight / newHeigth
                val yy2 = min(yy + 1, oldHeight - 1)
                val tempH = (row.toFloat() * oldHeight / newHeigth)
                for (col in 0 until newWidth) {
                    val xx = col * oldWidth / newWidth
                    val xx2 = min(xx + 1, oldWidth - 1)
                    val temp = (col.toFloat() * oldWidth / newWidth)
                    for (i in 0 until bytesPerPixel) {
                        // The weights (yy+1-tempH) and (tempH-yy) split each step between two
                        // rows, and the column weights do the same; bytes are masked to 0..255
                        // before mixing. For example, temp 1.5 between values 100 and 200 gives
                        // 0.5*100 + 0.5*200 = 150.
                        val value = (yy + 1 - tempH) * ((xx + 1 - temp) * (byteArray[yy * oldWidth * bytesPerPixel + xx * bytesPerPixel + i].toInt() and 0xFF)
                            + (temp - xx) * (byteArray[yy * oldWidth * bytesPerPixel + xx2 * bytesPerPixel + i].toInt() and 0xFF)) +
                            (tempH - yy) * ((xx + 1 - temp) * (byteArray[yy2 * oldWidth * bytesPerPixel + xx * bytesPerPixel + i].toInt() and 0xFF)
                                + (temp - xx) * (byteArray[yy2 * oldWidth * bytesPerPixel + xx2 * bytesPerPixel + i].toInt() and 0xFF))
                        // toInt drops the fraction (149.9 becomes 149), and toByte keeps the low 8
                        // bits.
                        newBmp[row * newWidth * bytesPerPixel + col * bytesPerPixel + i] = value.toInt().toByte()
                    }
                }
            }
        }
        return newBmp
    }

    /**
     * 用于对 float[] 数据进行插值
     *
     * @param floatArray 待插值的数据
     * @param oldWidth 待插值数据对应的宽度
     * @param oldHeight 待插值数据对应的高度
     * @param newWidth 插值后的宽度
     */
    fun zoomFloatArray(floatArray: FloatArray?, oldWidth: Int, oldHeight: Int, newWidth: Int, algorithm: ZoomAlgorithm = ZoomAlgorithm.NEAREST): FloatArray {
        // Same scheme as zoomByteArray but on floats, with NEAREST as the default; equal widths
        // again return the input instance itself.
        if (floatArray == null) {
            return FloatArray(0)
        }
        if (oldWidth == newWidth) {
            return floatArray
        }
        val bytesPerPixel = floatArray.size / oldWidth / oldHeight
        val newHeigth = newWidth * oldHeight / oldWidth
        val newBmp = FloatArray(newWidth * newHeigth * bytesPerPixel)
        if (algorithm == ZoomAlgorithm.NEAREST) {
            for (row in 0 until newHeigth) {
                val yy = min(row * oldHeight / newHeigth +
                    if (row * oldHeight * 10 / newHeigth % 10 < 5) 0 else 1, oldHeight - 1)
                for (col in 0 until newWidth) {
                    val xx = min(col * oldWidth / newWidth +
                        if (col * oldWidth * 10 / newWidth % 10 < 5) 0 else 1, oldWidth - 1)
                    for (i in 0 until bytesPerPixel) {
                        val newIndex = row * newWidth * bytesPerPixel + col * bytesPerPixel + i
                        val oldIndex = yy * oldWidth * bytesPerPixel + xx * bytesPerPixel + i
                        newBmp[newIndex] = floatArray[oldIndex]
                    }
                }
            }
        }
        else {
            //双线性插值算法放大
            for (row in 0 until newHeigth) {
                val yy = row * oldHeight / newHeigth
                val yy2 = min(yy + 1, oldHeight - 1)
                val tempH = (row.toFloat() * oldHeight / newHeigth)
                for (col in 0 until newWidth) {
                    val xx = col * oldWidth / newWidth
                    val xx2 = min(xx + 1, oldWidth - 1)
                    val temp = (col.toFloat() * oldWidth / newWidth)
                    for (i in 0 until bytesPerPixel) {
                        // This is the same bilinear blend as the byte version, but values are used
                        // as they are and the float result is stored without truncation.
                        val value = (yy + 1 - tempH) * ((xx + 1 - temp) * floatArray[yy * oldWidth * bytesPerPixel + xx * bytesPerPixel + i]
                            + (temp - xx) * floatArray[yy * oldWidth * bytesPerPixel + xx2 * bytesPerPixel + i]) +
                            (tempH - yy) * ((xx + 1 - temp) * floatArray[yy2 * oldWidth * bytesPerPixel + xx * bytesPerPixel + i]
                                + (temp - xx) * floatArray[yy2 * oldWidth * bytesPerPixel + xx2 * bytesPerPixel + i])
                        newBmp[row * newWidth * bytesPerPixel + col * bytesPerPixel + i] = value
                    }
                }
            }
        }
        return newBmp
    }

    /**
     * 缩放算法
     */
    enum class ZoomAlgorithm {

        /**
         * 最近邻算法
         */
        NEAREST,

        /**
         * 双线性插值算法
         */
        DOUBLE_LINEAR,
    }
}
