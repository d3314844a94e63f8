package com.dorritro.lib.core.utils

import com.blankj.utilcode.util.EncryptUtils
import java.io.File

object MD5Utils {

    /**
     * The MD5 of a file as lower-case hex, or "" when it cannot be read.
     */
    fun getFileMD5(file: File): String = EncryptUtils.encryptMD5File2String(file)?.lowercase() ?: ""

    /**
     * Whether a downloaded file at [path] is whole enough to install: it exists, is not empty and
     * can be read through to its MD5.
     */
    fun checkDownFileMD5(path: String?): Boolean {
        if (path.isNullOrEmpty()) {
            return false
        }
        val file = File(path)
        return file.isFile && file.length() > 0 && getFileMD5(file).isNotEmpty()
    }
}
