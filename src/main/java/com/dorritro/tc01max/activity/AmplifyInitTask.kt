/*
 * Calls the SupHelp native initialisation and catches a failed native link.
 */
package com.dorritro.tc01max.activity

import com.elvishew.xlog.XLog
import com.example.suplib.wrapper.SupHelp

class AmplifyInitTask {

    fun run(): Any? {
        return try {
            SupHelp.getInstance().initA4KCPP()
        } catch (e: UnsatisfiedLinkError) {
            // Marks the failure on the shared instance, so run returns Unit instead of throwing.
            SupHelp.getInstance().loadOpenclSuccess = false
            XLog.e("超分初始化失败")
            Unit
        }
    }

}
