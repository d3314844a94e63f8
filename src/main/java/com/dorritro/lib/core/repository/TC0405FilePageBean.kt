package com.dorritro.lib.core.repository

/**
 * 一页存储文件: the files of the page asked for (count files from offset), newest first.
 */
data class TC0405FilePageBean(
    val storageFile: List<TC0405FileBean>?
)
