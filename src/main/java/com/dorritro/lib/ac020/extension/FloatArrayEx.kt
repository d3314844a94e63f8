package com.dorritro.lib.ac020.extension

/**
 * @Description: 小字节序的 FloatArray 转换为 ByteArray
 */
fun FloatArray.toByteArray(): ByteArray {
    val bytes = ByteArray(size * 4) // 每个 Float 占 4 个字节

    this.forEachIndexed { index, value ->
        val intBits = value.toBits() // 将 Float 转换为 Int 表示

        // Lowest byte first: 1.0f has bits 0x3F800000, written as 00 00 80 3F.
        bytes[index * 4] = (intBits and 0xFF).toByte()
        bytes[index * 4 + 1] = ((intBits shr 8) and 0xFF).toByte()
        bytes[index * 4 + 2] = ((intBits shr 16) and 0xFF).toByte()
        bytes[index * 4 + 3] = ((intBits shr 24) and 0xFF).toByte()
    }

    return bytes
}
