/*
 * Suspend wrapper that passes the auto-shutter flag to HikHelper unchanged.
 */
package com.dorritro.hik.activity

import com.dorritro.libhik.util.HikHelper

private suspend fun setAutoShutter(autoShutter: Boolean) {
    HikHelper.setAutoShutter(autoShutter)
}
