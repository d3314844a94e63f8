/*
 * Forwards internal requests to the host's AiProxy held in AiAssistant.mAiProxy and does nothing
 * when no proxy is set. The exception is getNewLocalContext, which always returns a usable
 * context. onPermissionDenied turns integer codes into PermissionType values.
 */
package com.dorritro.ai.assistant

import android.content.Context

import com.dorritro.ai.assistant.bean.FaultCodeData
import com.dorritro.ai.assistant.constant.PermissionType
import com.dorritro.ai.assistant.constant.XmlType

object AiProxyHelper {
    /**
     * @return mAiProxy 返回 null 时使用 newBase 兜底，保证返回非空.
     */
    internal fun getNewLocalContext(newBase: Context): Context {
        // If the proxy is missing or returns null, the caller's own newBase is returned unchanged.
        return AiAssistant.mAiProxy?.getNewLocalContext(newBase) ?: newBase
    }

    internal fun startRecharge(context: Context) {
        AiAssistant.mAiProxy?.startRecharge(context)
    }

    internal fun startIrPick(context: Context) {
        AiAssistant.mAiProxy?.startIrPick(context)
    }

    internal fun startOrderList(context: Context) {
        AiAssistant.mAiProxy?.startOrderList(context)
    }

    internal fun backToIr(context: Context) {
        AiAssistant.mAiProxy?.backToIr(context)
    }

    internal fun onPermissionDenied(context: Context, code: Int) {
        // Codes 1, 2 and 3 map to RECORD_AUDIO, CAMERA and IMAGE. Any other code, such as 0 or 4,
        // matches no branch, so the proxy is never called.
        when(code) {
            1-> AiAssistant.mAiProxy?.onPermissionDenied(context,PermissionType.RECORD_AUDIO)
            2-> AiAssistant.mAiProxy?.onPermissionDenied(context,PermissionType.CAMERA)
            3-> AiAssistant.mAiProxy?.onPermissionDenied(context,PermissionType.IMAGE)
        }
    }

    fun startXML(fileUrl: String?, faultCodeData: FaultCodeData, xmlType: XmlType){

    }
}
