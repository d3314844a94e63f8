package com.dorritro.tc001

import com.dorritro.ai.assistant.AiAssistant
import com.dorritro.lib.core.BaseApplication
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * The app's Application (named in the manifest).
 */
class App : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        AiAssistant.setProxy(AppAiProxy())
        // the lists' pull-to-refresh: without a header autoRefresh() never calls onRefresh
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
    }

    override val routeClasses = listOf(
        // arouter-api's own: the interceptor and autowired services
        "ARouter\$\$Root\$\$arouterapi",
        "ARouter\$\$Providers\$\$arouterapi",
        // the app's route groups, one root each
        "ARouter\$\$Root\$\$app",
        "ARouter\$\$Root\$\$calibrate",
        "ARouter\$\$Root\$\$ir",
        "ARouter\$\$Root\$\$irHik",
        "ARouter\$\$Root\$\$lite",
        "ARouter\$\$Root\$\$order",
        "ARouter\$\$Root\$\$report",
        "ARouter\$\$Root\$\$tc001Max",
        "ARouter\$\$Root\$\$tc004",
        "ARouter\$\$Root\$\$tc007",
        "ARouter\$\$Root\$\$ts004",
        "ARouter\$\$Root\$\$user",
        // the modules' providers
        "ARouter\$\$Providers\$\$edit3d",
        "ARouter\$\$Providers\$\$thermal04",
        "ARouter\$\$Providers\$\$thermal07",
    )
}
