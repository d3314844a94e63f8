package com.dorritro.lib.core.repository

/**
 * TC007 拍照结果: the names of the IR and the visible-light (DC) picture just taken.
 */
data class PhotoBean(
    val IRName: String?,
    val DCName: String?
)
