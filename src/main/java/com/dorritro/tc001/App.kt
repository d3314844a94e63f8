package com.dorritro.tc001

import com.dorritro.lib.core.BaseApplication

/**
 * The app's Application (named in the manifest).
 */
class App : BaseApplication() {

    override val routeClasses = listOf(
        // arouter-api's own: the interceptor and autowired services
        "ARouter\$\$Root\$\$arouterapi",
        "ARouter\$\$Providers\$\$arouterapi",
    )
}
