/*
 * Generic response envelope; the JSON key "Data" maps to nullable data.
 */
package com.dorritro.lib.core.repository

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TC004Response<T>(
    val Code: Int,
    val Message: String?,
    val Translate: String?,
    val Detail: String?,
    @SerializedName("Data") val data: T?
) {

    /**
     * Success depends only on Code being 200, not on data.
     */
    val isSuccess get() = Code == 200

}
