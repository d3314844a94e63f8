/*
 * Suspending wrapper that asks the SupHelp singleton to run initA4KCPP.
 */
package com.dorritro.tc01max.activity

import com.example.suplib.wrapper.SupHelp

class A4kInitializer {
    suspend fun execute() {
        SupHelp.getInstance().initA4KCPP()
    }
}
