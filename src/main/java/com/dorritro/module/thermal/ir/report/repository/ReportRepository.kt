package com.dorritro.module.thermal.ir.report.repository

import com.dorritro.lms.sdk.LMS
import com.dorritro.lms.sdk.UrlConstant
import com.dorritro.lms.sdk.network.HttpProxy
import com.dorritro.lms.sdk.network.IResponseCallback
import com.dorritro.lms.sdk.xutils.http.RequestParams
import com.dorritro.lms.sdk.network.ResponseBean
import com.dorritro.module.thermal.ir.report.bean.ReportBean
import com.dorritro.module.thermal.ir.report.bean.ReportData
import com.google.gson.Gson
import com.google.gson.JsonParser
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import kotlin.coroutines.resume

/**
 * The IR reports of the signed-in account on the account server: a report goes up with its
 * pictures (each uploaded as a file first, the report then naming its address), comes back page by
 * page for the product (line cameras or TC007), and is deleted by id.
 */
object ReportRepository {

    /** Product type of the reports: the USB (line) cameras', or the TC007's. */
    private fun productType(isTC007: Boolean): Int = if (isTC007) 2 else 1

    /** Uploads the report's pictures not uploaded yet, then the report; false if any step fails. */
    suspend fun upload(report: ReportBean, isTC007: Boolean): Boolean {
        for (ir in report.infrared_data) {
            if (ir.picture_url.isEmpty()) {
                ir.picture_url = uploadPicture(File(ir.picture_path)) ?: return false
            }
        }
        val params = RequestParams()
        params.addBodyParameter("productType", productType(isTC007))
        params.addBodyParameter("reportContent", Gson().toJson(report))
        return post("api/v1/report/add", params) != null
    }

    /** One page (from 1) of the reports, newest first; null when the server can't be asked. */
    suspend fun list(page: Int, size: Int, isTC007: Boolean): List<ReportData>? {
        val params = RequestParams()
        params.addBodyParameter("current", page)
        params.addBodyParameter("size", size)
        params.addBodyParameter("productType", productType(isTC007))
        val data = post("api/v1/report/list", params) ?: return null
        val gson = Gson()
        return JsonParser.parseString(data).asJsonObject.getAsJsonArray("records").map {
            val record = it.asJsonObject
            ReportData(
                id = record.get("id").asInt,
                createTime = record.get("createTime").asLong,
                report = gson.fromJson(record.get("reportContent").asString, ReportBean::class.java),
            )
        }
    }

    suspend fun delete(id: Int): Boolean {
        val params = RequestParams()
        params.addBodyParameter("ids", arrayOf(id))
        return post("api/v1/report/delete", params) != null
    }

    /** The address the picture was uploaded to, or null. */
    private suspend fun uploadPicture(file: File): String? = suspendCancellableCoroutine { continuation ->
        LMS.getInstance().uploadFile(file, 0, 6, 20) { bean ->
            val url = if (bean.code == 2000 && bean.data != null) {
                JsonParser.parseString(bean.data).asJsonObject.get("url")?.asString
            } else {
                null
            }
            if (continuation.isActive) continuation.resume(url)
        }
    }

    /** The data of the server's answer ("" when it has none) on success, else null. */
    private suspend fun post(path: String, params: RequestParams): String? = suspendCancellableCoroutine { continuation ->
        HttpProxy.getInstant().post(UrlConstant.BASE_URL + path, params, object : IResponseCallback {
            override fun onResponse(response: String) {
                val bean = ResponseBean.convertCommonBean(response, null)
                if (continuation.isActive) continuation.resume(if (bean.code == 2000) bean.data ?: "" else null)
            }

            override fun onFail(e: Exception) {
                if (continuation.isActive) continuation.resume(null)
            }

            override fun onFail(failMsg: String, errorCode: String) {
                if (continuation.isActive) continuation.resume(null)
            }
        })
    }
}
