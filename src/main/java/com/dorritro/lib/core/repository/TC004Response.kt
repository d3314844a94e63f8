package com.dorritro.lib.core.repository

import androidx.annotation.Keep

@Keep
data class TC004Response<T>(
    val Code: Int,
    val Message: String?,
    val Translate: String?,
    val Detail: String?,
    val Data: T?
) {

    /**
     * Success is judged only by the body's Code; Data can still be null.
     */
    fun isSuccess() = Code == 200

}
