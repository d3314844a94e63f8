package com.dorritro.lib.core.repository

/**
 * TS004 存储文件
 * @param name 文件名
 * @param path 文件在设备文件服务上的路径 (TS004Repository.download takes it)
 */
data class FileBean(
    val name: String?,
    val path: String?
)
