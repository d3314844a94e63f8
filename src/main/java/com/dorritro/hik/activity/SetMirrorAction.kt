/*
 * A coroutine block that sends the saved rotate angle and a mirror flag to HikHelper.
 */
package com.dorritro.hik.activity

import com.dorritro.libhik.util.HikHelper
import kotlinx.coroutines.CoroutineScope

class SetMirrorAction(private val activity: TC02CDuoThermalActivity, private val isSelected: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is the inverse of isSelected, so a selected control passes false.
        HikHelper.setMirror(activity.saveSetBean.rotateAngle, !isSelected)
    }
}
