/*
 * Wraps three callback-based LMS SDK calls as suspend functions that return the parsed result.
 * Only response code 2000 counts as success. Failures and unparsable data become null, or an empty
 * string for the statement text. getUserInfo and getStatementHtmlText suspend on a cancellable
 * continuation. getVersionInfo instead blocks an IO thread on a latch until its callback fires.
 */
package com.dorritro.lib.core.repository

import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dorritro.lib.core.bean.json.CheckVersionJson
import com.dorritro.lms.sdk.LMS
import com.dorritro.lms.sdk.bean.CommonBean
import com.dorritro.lms.sdk.bean.PersonInfoBean
import com.dorritro.lms.sdk.network.IResponseCallback
import com.dorritro.lms.sdk.network.ResponseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import org.json.JSONObject
import java.util.concurrent.CountDownLatch

/**
 * LMS 模块相关接口获取
 */
object LmsRepository {

    /**
     * 获取个人主页信息接口
     * @return 获取失败或解析失败时，返回 null
     */
    suspend fun getUserInfo(): PersonInfoBean? {
        // The coroutine stays suspended until the SDK callback resumes it, or until the caller
        // cancels it.
        return suspendCancellableCoroutine {
            LMS.getInstance().getUserInfo { bean: CommonBean ->
                if (it.isCancelled) return@getUserInfo
                if (bean.code == 2000) {
                    val userBean = try {
                        Gson().fromJson(bean.data, PersonInfoBean::class.java)
                    } catch (e: JsonSyntaxException) {
                        null
                    }
                    it.resume(userBean)
                } else {
                    it.resume(null)
                }
            }
        }
    }

    /**
     * 检查 APP 版本更新
     */
    suspend fun getVersionInfo(): CheckVersionJson? {
        // The callback writes this value before counting down the latch, and it is read only after
        // await returns.
        var checkJson: CheckVersionJson? = null
        val latch = CountDownLatch(1)
        // The latch is counted down on every response code, including after a parse failure, so
        // the await below can return.
        LMS.getInstance().checkAppUpdate { bean: CommonBean ->
            if (bean.code == 2000) {
                try {
                    checkJson = Gson().fromJson(bean.data, CheckVersionJson::class.java)
                } catch (e: JsonSyntaxException) {
                    XLog.e("检查 APP 更新接口 Json 解析抛出异常：" + e.message)
                    XLog.e("检查 APP 更新接口 Json: " + bean.data)
                }
            }
            latch.countDown()
        }
        // The blocking await runs on the IO dispatcher, so the calling thread is not blocked.
        withContext(Dispatchers.IO) {
            latch.await()
        }
        return checkJson
    }

    /**
     * 获取协议信息接口
     * @param type 协议类型
     * @return 获取失败时，返回空字符串
     */
    suspend fun getStatementHtmlText(type: String): String = withContext(Dispatchers.IO) {
        suspendCancellableCoroutine { continuation ->
            LMS.getInstance().getStatement(type, object : IResponseCallback {
                override fun onResponse(response: String) {
                    if (continuation.isCancelled) {
                        return
                    }
                    // Converts the raw response string into a bean that has a code and data.
                    val commonBean = ResponseBean.convertCommonBean(response, null)
                    val htmlContent = if (commonBean.code == 2000) {
                        try {
                            // optString gives an empty string when the htmlContent key is absent.
                            JSONObject(commonBean.data).optString("htmlContent")
                        } catch (e: Exception) {
                            XLog.e("解析获取协议信息接口数据时抛出异常: ${e.message}")
                            ""
                        }
                    } else {
                        ""
                    }
                    continuation.resume(htmlContent)
                }

                override fun onFail(e: Exception?) {
                    if (!continuation.isCancelled) {
                        // A network failure yields the same empty string as a non-2000 code.
                        continuation.resume("")
                    }
                }
            })
        }
    }
}
