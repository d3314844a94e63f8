/*
 * Pairs a default environment preset with a list of user-defined presets.
 */
package com.dorritro.thermal.base.bean

data class EnvironConfig (
    var defaultModel: EnvironBean,
    var myselfModel: ArrayList<EnvironBean> = arrayListOf()
    )
