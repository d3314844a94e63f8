package com.dorritro.lib.core.repository

/**
 * 测温配置目标
 * @param Enable 是否启用
 */
data class TargetParam(val Enable: Boolean)
