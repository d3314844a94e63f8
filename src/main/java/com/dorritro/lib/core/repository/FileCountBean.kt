package com.dorritro.lib.core.repository

/**
 * TS004 文件总数量 of one file type.
 */
data class FileCountBean(val fileCount: Int?)
