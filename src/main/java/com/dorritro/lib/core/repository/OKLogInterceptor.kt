package com.dorritro.lib.core.repository

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * Logs each request and its reply (method, URL, status, time taken) under the tag "OKHttp".
 * @param isShowBody 是否同时打印请求体与响应体
 */
class OKLogInterceptor(private val isShowBody: Boolean) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val startTime = System.nanoTime()
        var requestText = "--> ${request.method} ${request.url}"
        val requestBody = request.body
        if (isShowBody && requestBody != null && !requestBody.isOneShot()) {
            val buffer = Buffer()
            requestBody.writeTo(buffer)
            requestText += "\n" + buffer.readUtf8()
        }
        Log.d(TAG, requestText)
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            Log.d(TAG, "<-- HTTP FAILED: ${request.url} $e")
            throw e
        }
        val tookMs = (System.nanoTime() - startTime) / 1_000_000
        var responseText = "<-- ${response.code} ${request.url} (${tookMs}ms)"
        if (isShowBody) {
            // peekBody leaves the body for the caller to read.
            responseText += "\n" + response.peekBody(64 * 1024L).string()
        }
        Log.d(TAG, responseText)
        return response
    }

    private companion object {
        const val TAG = "OKHttp"
    }
}
