package com.dorritro.tc001

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.PermissionUtils
import com.dorritro.ai.assistant.AiProxy
import com.dorritro.ai.assistant.constant.PermissionType

/**
 * The app's side of the AI assistant (AiAssistant.setProxy): its order list, and the app's settings
 * page for a permission refused for good. The app keeps the system's language, sells no questions
 * (there is no store in it) and has no thermal picture picker for the assistant, so those calls
 * open nothing.
 */
class AppAiProxy : AiProxy {

    override fun getNewLocalContext(newBase: Context): Context? = null

    override fun startRecharge(context: Context) {
    }

    override fun startIrPick(context: Context) {
    }

    override fun backToIr(context: Context) {
    }

    override fun startOrderList(context: Context) {
        ARouter.getInstance().build("/order/OrderListActivity").navigation(context)
    }

    override fun onPermissionDenied(context: Context, type: PermissionType) {
        PermissionUtils.launchAppDetailsSettings()
    }
}
