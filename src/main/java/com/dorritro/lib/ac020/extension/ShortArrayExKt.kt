/*
 * Splits each Short into two bytes, low byte first, so 0x1234 becomes 0x34, 0x12.
 */
package com.dorritro.lib.ac020.extension

/**
 * short数据转换成byte数据，默认小端模式:高字节在后面低字节在前面
 */
fun ShortArray.toSmallByteArray(): ByteArray {
    val size = this.size
    val result = ByteArray(size * 2)
    for (i in 0 until size) {
        result[i * 2] = (this[i].toInt() and 0xFF).toByte()
        result[i * 2 + 1] = (this[i].toInt() shr 8 and 0xFF).toByte()
    }
    return result
}
