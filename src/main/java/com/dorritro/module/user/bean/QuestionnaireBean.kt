/*
 * Holds one questionnaire entry's picture URL, level, type and jump parameters, with only picUrl
 * reassignable after creation.
 */
package com.dorritro.module.user.bean

data class QuestionnaireBean(
    var picUrl: String?,
    val level: Int?,
    val type: Int?,
    val extParam: ExtParam?,

) {

    data class ExtParam(
        val jumpType: Int,
        val h5Url: String?
    )
}
