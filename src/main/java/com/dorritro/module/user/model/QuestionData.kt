package com.dorritro.module.user.model

/**
 * One FAQ entry: the question shown in the list and the answer shown on its details screen.
 */
data class QuestionData(val question: String, val answer: String)
