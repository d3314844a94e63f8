/*
 * Passes the checked flag directly to SharedManager.set07HideEmissivityTips each time it is
 * invoked.
 */
package com.dorritro.thermal07

import com.dorritro.lib.core.common.SharedManager

object EmissivityTipsCallback : (Boolean) -> Unit {
    override fun invoke(ischecked: Boolean) {
        SharedManager.set07HideEmissivityTips(ischecked)
    }
}
