/*
 * Pulls the 4-byte-per-pixel block that follows the first 0xFF 0xD9 byte pair in a file, reading
 * the file on the IO dispatcher. It returns an empty array when the file is missing or too short.
 */
package com.dorritro.lib.tas

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ParserHelper {

    /**
     * 从红外文件中解析获取 tempArray
     */
    suspend fun buildTempArray(irFile: File): ByteArray {
        return withContext(Dispatchers.IO) {
            if (!irFile.exists()) {
                return@withContext byteArrayOf()
            }

            val rawBytes = irFile.readBytes()
            // If no marker is found, skip stays at the file size, which fails the length check
            // below.
            var skip = rawBytes.size
            val imageBytesSkipEnd = rawBytes.size - 1
            for (i in 0 until imageBytesSkipEnd) {
                if (rawBytes[i].toInt() and 0xFF == 0xFF && rawBytes[i + 1].toInt() and 0xFF == 0xD9) {
                    skip = i + 2
                    break
                }
            }
            if (skip + 6 > rawBytes.size) {
                return@withContext byteArrayOf()
            }
            // Width and height are 16-bit little-endian values at offsets 2..5 after the marker,
            // and the block starts 20 bytes after it; for example, 256x192 gives 196608 bytes.
            val width = (rawBytes[skip + 3].toInt() and 0xFF) shl 8 or (rawBytes[skip + 2].toInt() and 0xFF)
            val height = (rawBytes[skip + 5].toInt() and 0xFF) shl 8 or (rawBytes[skip + 4].toInt() and 0xFF)
            skip += 20
            // Long arithmetic stops width*height*4 from overflowing Int in the bounds check.
            val readLen = width.toLong() * height * 4
            if (skip + readLen > rawBytes.size) {
                return@withContext byteArrayOf()
            }
            val temps = ByteArray(readLen.toInt())
            System.arraycopy(rawBytes, skip, temps, 0, readLen.toInt())
            return@withContext temps
        }
    }
}
