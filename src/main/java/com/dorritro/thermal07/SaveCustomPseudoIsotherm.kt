/*
 * Sends an IsothermC with all five values set to zero through TC007Repository. Only on success
 * does it turn off the custom palette, refresh colors, save the bean, apply mode 3 and call
 * positiveListener.
 */
package com.dorritro.thermal07

import com.dorritro.lib.core.repository.IsothermC
import com.dorritro.lib.core.repository.TC007Repository

suspend fun saveCustomPseudoIsotherm(activity: IRThermal07Activity, positiveListener:()->Unit) {
    val c = IsothermC(
        0,0,0,0,0)

    val result = TC007Repository.setIsotherm(c)
    // A null result or a failure leaves the activity unchanged and skips positiveListener.
    if (result?.isSuccess == true) {
        activity.customPseudoBean.isUseCustomPseudo = false
        activity.updateImageAndSeekbarColorList(activity.customPseudoBean)
        activity.customPseudoBean.saveToShared("TC007")
        activity.setPColor(activity.pseudoColorModeToIndex(3),3)
        positiveListener.invoke()
    }

}
