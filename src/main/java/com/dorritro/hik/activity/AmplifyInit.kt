package com.dorritro.hik.activity

import com.elvishew.xlog.XLog
import com.example.suplib.wrapper.SupHelp

// Native super-resolution init; on a missing native library the OpenCL path is marked as unavailable.
private suspend fun initAmplify(): Any? {
    return try {
        SupHelp.getInstance().initA4KCPP()
    } catch (e: UnsatisfiedLinkError) {
        SupHelp.getInstance().loadOpenclSuccess = false
        XLog.e("超分初始化失败")
        // Unit is returned on failure, otherwise the initA4KCPP result.
        Unit
    }
}
