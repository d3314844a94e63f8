/*
 * Briefly highlights one bottom-bar item and then clears the highlight.
 */
package com.dorritro.module.thermal.ir.activity

import kotlinx.coroutines.delay

/** 底部 camera item 选中 500ms 后取消选中。 */
internal class CameraItemFlashTask(
    private val activity: IRThermalNightActivity<*>,
    private val position: Int
) {
    suspend fun invoke() {
        // A null adapter throws here, and an out-of-range position throws on data access.
        activity.cameraItemAdapter!!.data[position].isSel = true
        activity.cameraItemAdapter!!.notifyItemChanged(position)
        // If the coroutine is cancelled during this delay, the item stays selected.
        delay(500L)
        activity.cameraItemAdapter!!.data[position].isSel = false
        activity.cameraItemAdapter!!.notifyItemChanged(position)
    }
}
