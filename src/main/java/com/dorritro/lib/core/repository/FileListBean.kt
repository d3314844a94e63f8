package com.dorritro.lib.core.repository

/**
 * TS004 文件列表, one page of it.
 */
data class FileListBean(val filelist: List<FileBean>?)
