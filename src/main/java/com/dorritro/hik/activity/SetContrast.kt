/*
 * Suspend wrapper that passes contrast to HikHelper without the 100/255 scaling used in
 * applySettings.
 */
package com.dorritro.hik.activity

import com.dorritro.libhik.util.HikHelper

private suspend fun setContrast(contrast: Int) {
    HikHelper.setContrast(contrast)
}
