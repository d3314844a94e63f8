package com.dorritro.module.user.pdf

import android.app.Activity
import androidx.fragment.app.Fragment
import com.dorritro.box.OperateManualResult
import com.dorritro.lms.sdk.UrlConstant
import com.dorritro.lms.sdk.network.HttpProxy
import com.dorritro.lms.sdk.network.IResponseCallback
import com.dorritro.lms.sdk.xutils.http.RequestParams
import com.dorritro.pdf.IBasePDFManualManager
import com.dorritro.pdf.PDFFragment
import com.google.gson.Gson
import org.json.JSONObject

/**
 * Asks the account server for a product's operating manual (its PDF's address, name and size in a
 * language) and hands back the PDFFragment that downloads and shows it. A request that fails, or an
 * answer other than success (code 2000), goes to onHttpError; nothing is reported after release().
 */
open class PdfManager(private val activity: Activity) : IBasePDFManualManager {

    private var isReleased = false

    /** The request failed: [code] is the server's code (or -1 without an answer), [msg] its message. */
    open fun onHttpError(code: Int, msg: String) {
    }

    override fun getOperateManualFragment(id: String, languageId: Int, listener: PDFFragment.PDFShowListener, callback: (Fragment) -> Unit) {
        val params = RequestParams()
        params.addBodyParameter("productId", id)
        params.addBodyParameter("languageId", languageId.toString())
        HttpProxy.getInstant().post(UrlConstant.BASE_URL + URL_OPERATE_MANUAL, false, params, object : IResponseCallback {
            override fun onResponse(response: String) {
                if (isReleased || activity.isFinishing) {
                    return
                }
                val result = try {
                    val json = JSONObject(response)
                    val code = json.optInt("code", -1)
                    if (code != 2000) {
                        onHttpError(code, json.optString("msg"))
                        return
                    }
                    Gson().fromJson(json.optString("data"), OperateManualResult::class.java)
                } catch (e: Exception) {
                    null
                }
                if (result == null || result.url.isNullOrEmpty()) {
                    onHttpError(-1, "")
                    return
                }
                val fragment = PDFFragment.newInstance(result.url, result.fileName ?: "", result.fileSize)
                fragment.setListener(listener)
                callback(fragment)
            }

            override fun onFail(e: Exception) {
                if (!isReleased) {
                    onHttpError(-1, e.message ?: "")
                }
            }

            override fun onFail(message: String, errorCode: String) {
                if (!isReleased) {
                    onHttpError(errorCode.toIntOrNull() ?: -1, message)
                }
            }
        })
    }

    override fun release() {
        isReleased = true
    }

    companion object {
        /** The server's operating-manual query (form: productId, languageId). */
        const val URL_OPERATE_MANUAL = "api/v1/outProduce/operateManual/getByProductId"
    }
}
