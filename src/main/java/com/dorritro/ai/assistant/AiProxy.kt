package com.dorritro.ai.assistant

import android.content.Context

import com.dorritro.ai.assistant.constant.PermissionType

/**
 * 主项目需要实现的代理方法.
 */
interface AiProxy {
    /**
     * 获取新的本地 Context
     * return null 不处理
     */
    fun getNewLocalContext(newBase: Context): Context?

    /**
     * 开始充值界面.
     */
    fun startRecharge(context: Context)

    /**
     * 红外选图界面
     */
    fun startIrPick(context: Context)

    /**
     * 返回红外页面
     */
    fun backToIr(context: Context)

    /**
     * 订单列表界面.
     */
    fun startOrderList(context: Context)

    /**
     * 权限请求被拒绝后的处理.
     */
    fun onPermissionDenied(context: Context, type: PermissionType)
}
