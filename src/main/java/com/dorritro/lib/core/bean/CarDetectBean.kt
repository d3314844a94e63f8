package com.dorritro.lib.core.bean

/**
 * A group of car parts in the car detection list.
 */
data class CarDetectBean(
    var title: String = "",
    var detectChildBeans: MutableList<CarDetectChildBean> = mutableListOf(),
)
