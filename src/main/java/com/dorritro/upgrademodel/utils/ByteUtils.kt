/*
 * Extension helpers convert between byte arrays, hex text and big-endian Int/Long values, and cut
 * a short tag from a UUID string. The functions share no state. The toBytes and bytesTo pairs both
 * put the most significant byte first, so a value written with toBytes reads back with the
 * matching bytesTo for sizes up to the type's width.
 */
package com.dorritro.upgrademodel.utils

import java.util.Locale
import java.util.UUID

object ByteUtils {

    /**
     * 字节数组转16进制字符串
     */
    @JvmStatic
    fun ByteArray.toHexString(separator: String = " "): String {
        // asUByteArray keeps each byte in 0..255, so -1 prints as "FF" rather than "-1", and
        // padStart turns 0x0A into "0A"; for example [0x0A, -1] gives "0A FF".
        return this.asUByteArray().joinToString(separator) {
            it.toString(16).padStart(2, '0').uppercase(Locale.getDefault())
        }
    }

    /**
     * 16进制字符串 转 字节数组
     */
    @JvmStatic
    fun String.hexStringToByteArray(): ByteArray {
        // Only spaces are stripped. An odd length silently drops the last digit, and a pair that
        // is not hex makes toInt(16) throw NumberFormatException.
        var hexStr = this.replace(" ", "")
        val bytes = ByteArray(hexStr.length / 2)
        for (i in bytes.indices) {
            val subStr = hexStr.substring(2 * i, 2 * i + 2)
            // toByte keeps the low 8 bits, so "FF" becomes 255 and then -1.
            bytes[i] = subStr.toInt(16).toByte()
        }
        return bytes
    }

    /**
     * 获取UUID标识,下标4-7的4个字符
     */
    @JvmStatic
    fun UUID.getTag(): String {
        // Takes characters 4 to 7 of the canonical form, the last four digits of the first group;
        // for example "0000180a-…" gives "180a".
        return this.toString().substring(4, 8)
    }

    /**
     * 字节数组转int
     *
     * @return 字节数组中表示的 int
     */
    @JvmStatic
    fun ByteArray.bytesToInt(): Int {
        val length = this.size
        var result = 0
        for (i in 0 until length) {
            val offset = (length - i - 1) * 8
            // Masking with 0xFF stops sign extension, and the first byte lands highest; for
            // example [0x01, 0x02] gives 0x0102, which is 258.
            result += (this[i].toInt() and 0xFF) shl offset
        }
        return result
    }

    /**
     * 将int转为指定字节长度
     * @param size 整型字节位数,如:int->4
     */
    @JvmStatic
    fun Int.toBytes(size: Int): ByteArray {
        var bytes = byteArrayOf()
        for (i in 0 until size) {
            // Emits bytes from the most significant end; 258.toBytes(2) gives [0x01, 0x02], and
            // size 1 keeps only the low byte.
            bytes += (this shr (size - 1 - i) * 8).toByte()
        }
        return bytes
    }

    /**
     * 将Long转为指定字节长度
     * @param size Long型字节位数,如:Long->8
     */
    @JvmStatic
    fun Long.toBytes(size: Int): ByteArray {
        var bytes = byteArrayOf()
        for (i in 0 until size) {
            bytes += (this shr (size - 1 - i) * 8).toByte()
        }
        return bytes
    }

    /**
     * 字节数组转long
     *
     * @return 字节数组中表示的 long
     */
    @JvmStatic
    fun ByteArray.bytesToLong(): Long {
        val length = this.size
        var result: Long = 0
        for (i in 0 until length) {
            val offset = (length - i - 1) * 8
            // Same as bytesToInt, but widened to Long before the mask and shift.
            result += (this[i].toLong() and 0xFF) shl offset
        }
        return result
    }

}
