/*
 * Stores the AI recognition tip setting inverted, so passing true for notChooseTips saves false.
 */
package com.dorritro.module.thermal.ir.activity

import com.dorritro.lib.core.common.SharedManager

internal object ShowTempRecyclerNightAiTip : Function1<Boolean, Unit> {

    override fun invoke(notChooseTips: Boolean) {
        SharedManager.setTipAIRecognition(!notChooseTips)
    }
}
