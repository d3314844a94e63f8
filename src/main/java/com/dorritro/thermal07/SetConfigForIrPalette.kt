/*
 * Sends a palette request built from the given palette value and the fixed values 200, 100 and 80,
 * then calls netListener whatever the reply.
 */
package com.dorritro.thermal07

import com.dorritro.lib.core.repository.PalleteBean
import com.dorritro.lib.core.repository.Stander
import com.dorritro.lib.core.repository.TC007Repository

internal suspend fun IRThermal07Activity.setConfigForIrPalette(data: Int, netListener: (() -> Unit)? = null) {
    val pletteArray: ArrayList<Int> = arrayListOf(200, 100, 80)
    val stander = Stander(data, pletteArray)
    val beanPalette = PalleteBean(0, stander)
    TC007Repository.setPallete(beanPalette)
    netListener?.invoke()
}
