package com.dorritro.tc01max.activity

import com.dorritro.lib.ac020.IrAc020Helper
import com.dorritro.lib.core.common.SNSaveManager

class SetDisparityLambda(val min: Int, val max: Int) : (Int) -> Unit {
    override fun invoke(value: Int) {
        // Mirrors the value within the range, for example min 0, max 10 and value 3 stores 7.
        SNSaveManager.setCurDisparity(IrAc020Helper.sn, min + max - value)
    }
}
