/*
 * Recolors and rearranges thermal frame buffers in place. Gray levels come from every second byte
 * of a YUYV buffer, output pixels are 4 bytes each, and temperatures are either little-endian
 * 16-bit raw values or floats in Celsius. convertYuyv2Argb maps gray through a 256-entry palette.
 * argbIsothermal then grays out pixels outside a temperature band, while argbCoverPseudo repaints
 * only pixels inside one. The color methods return without writing when buffer sizes disagree, and
 * mirrorArray and flipArray swap whole pixels horizontally or vertically.
 */
package com.dorritro.lib.ac020.util

object IrDecorUtil {

    /**
     * 将yuv数据上色成argb
     * @param yuvArray 原始yuv data
     * @param pseudoTable 调色板
     * @param resultArray 存放结果
     */
    fun convertYuyv2Argb(yuvArray: ByteArray, pseudoTable: ByteArray, resultArray: ByteArray) {
        // The output holds 4 bytes per pixel and the input 2, so a 640-byte input needs a
        // 1280-byte result. A palette that is not 256 entries of 3 bytes also aborts.
        if (yuvArray.size * 2 != resultArray.size) return
        if (pseudoTable.size != 256 * 3) return
        for (i in yuvArray.indices step 2) {
            // Only the even byte of each pair is read, because the step of 2 skips the odd one.
            // The pixel index is i / 2, so i = 6 writes bytes 12 to 15, the last one set to opaque
            // 0xFF.
            val pixelValue = yuvArray[i].toInt() and 0xFF
            resultArray[i / 2 * 4 + 0] = pseudoTable[pixelValue * 3 + 0]
            resultArray[i / 2 * 4 + 1] = pseudoTable[pixelValue * 3 + 1]
            resultArray[i / 2 * 4 + 2] = pseudoTable[pixelValue * 3 + 2]
            resultArray[i / 2 * 4 + 3] = 0xFF.toByte()
        }
    }

    /**
     * 测灰
     * @param argbArray 要测灰的 argb 数据
     * @param tempArray 帧数据
     * @param minFloat 最低温度(摄氏度)
     * @param maxFloat 最高温度(摄氏度)
     */
    fun argbIsothermal(argbArray: ByteArray, tempArray: ByteArray, minFloat: Float?, maxFloat: Float?) {
        if (minFloat == null && maxFloat == null) return
        if (tempArray.size * 2 != argbArray.size) return
        // Converts Celsius to the frame's raw scale, kelvin times 64, truncated: 20 gives 293.15 *
        // 64 = 18761.6, so 18761. A null bound leaves that side open.
        val minInt = if (minFloat != null) ((minFloat + 273.15F) * 64).toInt() else null
        val maxInt = if (maxFloat != null) ((maxFloat + 273.15F) * 64).toInt() else null
        for (i in 0 until argbArray.size / 4) {
            // Raw value is little-endian: the low byte is at 2i and the high byte at 2i+1.
            val temp = ((tempArray[i * 2 + 1].toInt() and 0xFF) shl 8) or (tempArray[i * 2].toInt() and 0xFF)
            // The comparisons are strict, so a pixel exactly at a bound keeps its color.
            if (maxInt != null && temp > maxInt || minInt != null && temp < minInt) {
                val r = argbArray[i * 4 + 0].toInt() and 0xFF
                val g = argbArray[i * 4 + 1].toInt() and 0xFF
                val b = argbArray[i * 4 + 2].toInt() and 0xFF
                // The weights sum to 65536, so shifting right by 16 gives a weighted average of r,
                // g and b in 0..255. The fourth byte is left unchanged.
                val gray = ((r * 19595 + g * 38469 + b * 7472) shr 16 and 0xFF).toByte()
                argbArray[i * 4 + 0] = gray
                argbArray[i * 4 + 1] = gray
                argbArray[i * 4 + 2] = gray
            }
        }
    }

    /**
     * 测灰
     * @param argbArray 要测灰的 argb 数据
     * @param tempArray 帧数据
     * @param minFloat 最低温度(摄氏度)
     * @param maxFloat 最高温度(摄氏度)
     */
    fun argbIsothermal(argbArray: ByteArray, tempArray: FloatArray, minFloat: Float?, maxFloat: Float?) {
        if (minFloat == null && maxFloat == null) return
        // Here there is one Celsius float per pixel, against 4 bytes per pixel in argbArray, so no
        // raw conversion is needed.
        if (tempArray.size * 4 != argbArray.size) return
        for (i in 0 until argbArray.size / 4) {
            if (maxFloat != null && tempArray[i] > maxFloat || minFloat != null && tempArray[i] < minFloat) {
                val r = argbArray[i * 4 + 0].toInt() and 0xFF
                val g = argbArray[i * 4 + 1].toInt() and 0xFF
                val b = argbArray[i * 4 + 2].toInt() and 0xFF
                val gray = ((r * 19595 + g * 38469 + b * 7472) shr 16 and 0xFF).toByte()
                argbArray[i * 4 + 0] = gray
                argbArray[i * 4 + 1] = gray
                argbArray[i * 4 + 2] = gray
            }
        }
    }

    /**
     * 覆盖伪彩
     */
    fun argbCoverPseudo(yuvArray: ByteArray, argbArray: ByteArray, tempArray: ByteArray, pseudoTable: ByteArray, minFloat: Float?, maxFloat: Float?) {
        if (yuvArray.size * 2 != argbArray.size) return
        // Temperature uses 2 bytes per pixel, the same length as the YUYV buffer.
        if (yuvArray.size != tempArray.size) return
        if (pseudoTable.size != 256 * 3) return
        val minInt = if (minFloat != null) ((minFloat + 273.15F) * 64).toInt() else null
        val maxInt = if (maxFloat != null) ((maxFloat + 273.15F) * 64).toInt() else null
        for (i in 0 until argbArray.size / 4) {
            val temp = ((tempArray[i * 2 + 1].toInt() and 0xFF) shl 8) or (tempArray[i * 2].toInt() and 0xFF)
            // The bounds are inclusive here, so pixels at or beyond either bound keep their
            // current color and only those strictly inside are repainted. With both bounds null,
            // every pixel is repainted, and the fourth byte is never touched.
            if (minInt != null && temp <= minInt || maxInt != null && temp >= maxInt) {
                continue
            }
            val pixelValue = yuvArray[i * 2].toInt() and 0xFF
            argbArray[i * 4 + 0] = pseudoTable[pixelValue * 3 + 0]
            argbArray[i * 4 + 1] = pseudoTable[pixelValue * 3 + 1]
            argbArray[i * 4 + 2] = pseudoTable[pixelValue * 3 + 2]
        }
    }

    /**
     * 镜像数据
     * @param byteArray 原始数据
     * @param width 宽
     * @param step 像素宽度（单位 byte）
     * @param offset 起始偏移（单位 byte）
     * @param size 要操作的范围（单位 byte）
     */
    fun mirrorArray(byteArray: ByteArray, width: Int, step: Int, offset: Int = 0, size: Int = byteArray.size) {
        // Only whole rows count: width 4, step 2 and size 36 give height 4, and the last 4 bytes
        // stay put. Offset plus size must stay within the array.
        val height = size / step / width
        for (y in 0 until height) {
            // Swaps column x with column width-1-x, moving all step bytes of the pixel. For an odd
            // width, the middle column is never visited.
            for (x in 0 until width / 2) {
                for (i in 0 until step) {
                    val index1 = offset + y * width * step + x * step + i
                    val index2 = offset + y * width * step + (width - 1 - x) * step + i

                    val temp = byteArray[index2]
                    byteArray[index2] = byteArray[index1]
                    byteArray[index1] = temp
                }
            }
        }
    }

    /**
     * 上下翻转数据
     * @param byteArray 原始数据
     * @param width 宽
     * @param step 像素宽度（单位 byte）
     * @param offset 起始偏移（单位 byte）
     * @param size 要操作的范围（单位 byte）
     */
    fun flipArray(byteArray: ByteArray, width: Int, step: Int, offset: Int = 0, size: Int = byteArray.size) {
        val height = size / step / width
        // Row y swaps with row height-1-y, so for an odd height the middle row stays in place.
        for (y in 0 until height / 2) {
            for (x in 0 until width) {
                for (i in 0 until step) {
                    val index1 = offset + y * width * step + x * step + i
                    val index2 = offset + (height - 1 - y) * width * step + x * step + i

                    val temp = byteArray[index2]
                    byteArray[index2] = byteArray[index1]
                    byteArray[index1] = temp
                }
            }
        }
    }

}
