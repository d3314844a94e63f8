package com.dorritro.lms.sdk.feedback.pickerview

/**
 * One choice of a PickerView: the text shown and the code it stands for.
 */
data class ParamsEntity(val codeName: String, val codeValue: String)
