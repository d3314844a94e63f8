/*
 * A coroutine-block callback that switches the second menu view into camera mode; the scope
 * argument is unused.
 */
package com.dorritro.hik.activity

import kotlinx.coroutines.CoroutineScope

class SetCameraModeAction(private val activity: TC02CDuoThermalActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.binding.menuSecondView.setToCamera()
    }
}
