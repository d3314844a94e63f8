/*
 * Passes the progress value unchanged to HikHelper.setEnhanceLevel as the enhancement level.
 */
package com.dorritro.hik.activity

import com.dorritro.libhik.util.HikHelper

private suspend fun setSharpnessLevel(newProgress: Int) {
    HikHelper.setEnhanceLevel(newProgress)
}
