/*
 * Decodes little-endian byte pairs into 16-bit values; a trailing odd byte is dropped because
 * size/2 rounds down.
 */
package com.dorritro.lib.ac020.extension

/**
 * @Description: 小字节序的 ByteArray 转换为 ShortArray
 */
fun ByteArray.small2ShortArray():ShortArray{
    val temp = ShortArray((size/2))
    for (index in temp.indices){
        val first = (this[index*2].toInt() and 0xFF)
        val second = (this[index*2 + 1].toInt() and 0xFF) shl (8)
        temp[index] = (first or second).toShort()
    }
    return temp
}
