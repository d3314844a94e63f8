/*
 * Sends the chosen palette with a fixed value list to TC007Repository, then calls netListener
 * whatever the reply.
 */
package com.dorritro.thermal07.activity

import com.dorritro.lib.core.repository.PalleteBean
import com.dorritro.lib.core.repository.Stander
import com.dorritro.lib.core.repository.TC007Repository

suspend fun applyPallete(pallete: Any, netListener: (() -> Unit)?) {
    // Throws ClassCastException unless pallete is an Int.
    val tempModel = pallete as Int
    val list = arrayListOf(200, 100, 80)
    val palleteBean = PalleteBean(0, Stander(tempModel, list))
    TC007Repository.setPallete(palleteBean)
    netListener?.invoke()
}
