/*
 * Function value that passes an ARGB buffer, its dimensions and an output buffer to
 * OpencvTools.supImage.
 */
package com.dorritro.tc01max.activity

import com.infisense.usbir.utils.OpencvTools

val SupImageConverter =
    fun(argbArray: ByteArray, width: Int, height: Int, resultArray: ByteArray) {
        OpencvTools.supImage(argbArray, width, height, resultArray)
    }
