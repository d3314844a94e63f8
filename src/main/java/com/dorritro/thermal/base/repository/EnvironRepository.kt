/*
 * Stores environment parameter configs as JSON in shared preferences, in one slot for TC007 and
 * another for every other device, and picks which parameter set is active.
 */
package com.dorritro.thermal.base.repository

import com.google.gson.Gson
import com.dorritro.lib.core.common.SharedManager
import com.dorritro.thermal.base.bean.EnvironBean
import com.dorritro.thermal.base.bean.EnvironConfig

object EnvironRepository {

    /**
     * Any failure here, including a null parse result from empty stored JSON, returns a fresh
     * config whose default model is marked in use.
     */
    fun read(isTC007: Boolean): EnvironConfig {
        return try {
            val gson = Gson()
            val json = if (isTC007) SharedManager.getIrConfigJsonTC007() else SharedManager.getIrConfigJsonElse()
            gson.fromJson(json, EnvironConfig::class.java)!!
        } catch (e: Exception) {
            EnvironConfig(EnvironBean(0, use = true))
        }
    }

    fun update(isTC007: Boolean, bean: EnvironConfig) {
        if (isTC007) {
            SharedManager.setIrConfigJsonTC007(Gson().toJson(bean))
        } else {
            SharedManager.setIrConfigJsonElse(Gson().toJson(bean))
        }
    }

    /**
     * 读取可用的参数，读取逻辑如下：
     * 1. 选中默认参数，或未选中的自定义参数中选中项，使用选中项
     * 2. 所有自定义参数都不选中的没办法，那就是默认参数
     */
    fun readConfig(isTC007: Boolean): EnvironBean {
        // The default model wins if it is in use, otherwise the first custom model in use; if none
        // is in use, the default model is returned anyway.
        val config = read(isTC007)
        if (config.defaultModel.use) {
            return config.defaultModel
        }

        config.myselfModel.forEach {
            if (it.use) {
                return it
            }
        }
        return config.defaultModel
    }
}
