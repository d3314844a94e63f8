/*
 * Keeps one process-wide AiProxy that the host sets and AiProxyHelper reads, and opens
 * AiAssistantActivity with a fault-code payload of fixed values, an image path and an IR flag as
 * intent extras.
 */
package com.dorritro.ai.assistant

import android.content.Context
import android.content.Intent

import com.dorritro.ai.assistant.bean.FaultCodeData

import java.io.Serializable

import kotlin.jvm.JvmStatic

object AiAssistant {
    /**
     * Null means every AiProxyHelper callback is skipped.
     */
    internal var mAiProxy: AiProxy? = null

    @JvmStatic
    fun setProxy(aiProxy: AiProxy?) {
        mAiProxy = aiProxy
    }

    @JvmStatic
    fun startActivity(context: Context, imageAbsolutePath: String = "", isFromIR: Boolean = false) {
        val faultCodeData = FaultCodeData("C1143", "转向角度传感器电路")
        faultCodeData.carBrandDetailName = "NISSAN"
        faultCodeData.carYear = "2019"
        faultCodeData.carModelDetailName = "骐达(Versa) 四门轿车"
        faultCodeData.dataId = "dataId"
        faultCodeData.sn = "sn"
        faultCodeData.softCode = "AD900_CarSW_NISSAN"
        val intent = Intent(context, AiAssistantActivity::class.java)
        // The cast selects the Serializable overload of putExtra.
        intent.putExtra("FAULT_CODE_DATA", faultCodeData as Serializable)
        intent.putExtra("IMAGE_ABSOLUTE_PATH", imageAbsolutePath)
        intent.putExtra("IS_FROM_IR", isFromIR)
        context.startActivity(intent)
    }
}
