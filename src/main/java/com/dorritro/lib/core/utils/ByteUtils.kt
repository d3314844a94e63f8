package com.dorritro.lib.core.utils

object ByteUtils {

    /**
     * Four bytes, most significant first, as an int.
     */
    fun bigBytesToInt(b0: Byte, b1: Byte, b2: Byte, b3: Byte): Int =
        (b0.toInt() and 0xff shl 24) or (b1.toInt() and 0xff shl 16) or (b2.toInt() and 0xff shl 8) or (b3.toInt() and 0xff)
}
