// Stand-in for the Infisense USB IR SDK (com.infisense.usbir, vendor, not served): the app's palette
// codes (1..11, as the pseudo-colour menu numbers them) as the image library's palette types.
package com.infisense.usbir.utils

import com.gartelor.irutilslibrary.bean.PseudoColorType

object PseudocodeUtils {
    @JvmStatic
    fun changePseudocodeModeByOld(code: Int): PseudoColorType =
        PseudoColorType.values().firstOrNull { it.value == code } ?: PseudoColorType.PSEUDO_1
}
