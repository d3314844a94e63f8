package com.dorritro.thermal07.bean

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName

/**
 * One message of the TC007's measuring link (ws .../v1/thermal/temp/template/data): what the
 * camera measures (°C) in each point, line and rectangle it was given to measure, by its ID.
 */
data class TemplateTempBean(
    @SerializedName("Point") val point: List<Result>? = null,
    @SerializedName("Line") val line: List<Result>? = null,
    @SerializedName("Rect") val rect: List<Result>? = null,
) {
    data class Result(
        @SerializedName("ID") val id: Int,
        @SerializedName("MaxTemp") val maxTemp: Float,
        @SerializedName("MinTemp") val minTemp: Float,
    )

    /** The results of a shape type: 1 point, 2 line, anything else rectangle. */
    fun resultsOf(type: Int): List<Result> = when (type) {
        1 -> point
        2 -> line
        else -> rect
    } ?: emptyList()

    companion object {
        /** The message [text], or null when it is no measurement. */
        fun parse(text: String): TemplateTempBean? = try {
            Gson().fromJson(text, TemplateTempBean::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }
    }
}
