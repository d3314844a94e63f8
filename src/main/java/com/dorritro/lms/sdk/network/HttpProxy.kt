/*
 * Sends the account server's requests and hands back their answers. request() builds the URL and
 * headers. post() or get() adds the method and body, and enqueue() runs the call on OkHttp's
 * threads. enqueue() then posts every outcome through mainHandler, so callbacks run on the main
 * thread. A single lazily created instance is shared through the companion, so all requests use
 * one client and its connection pool.
 */
package com.dorritro.lms.sdk.network

import android.os.Handler
import android.os.Looper
import com.dorritro.lms.sdk.LMS
import com.dorritro.lms.sdk.xutils.http.RequestParams
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * The account server's HTTP client (OkHttp). Body parameters go as JSON (a file parameter as a
 * multipart form), query parameters into the URL; the signed-in user's token goes in the
 * Authorization header unless a caller asks without it. Every answer reaches its callback on the
 * main thread.
 */
class HttpProxy private constructor() {

    /**
     * These timeouts apply to every request, because all of them go through this one client.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .build()

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Defaults to sending the token.
     */
    fun post(url: String, params: RequestParams, callback: IResponseCallback?) {
        post(url, true, params, callback)
    }

    fun post(url: String, withToken: Boolean, params: RequestParams, callback: IResponseCallback?) {
        val files = params.fileParams
        // With no file parameters, only params.body is sent, or "{}" when it is null; bodyParams
        // are read only for the multipart form.
        val body = if (files.isEmpty()) {
            (params.body ?: "{}").toRequestBody(JSON)
        } else {
            val form = MultipartBody.Builder().setType(MultipartBody.FORM)
            for ((key, value) in params.bodyParams) {
                // Each value is sent as its toString() text.
                form.addFormDataPart(key, value.toString())
            }
            for ((key, file) in files) {
                // Each file part carries the file's own name as its filename.
                form.addFormDataPart(key, file.name, file.asRequestBody("application/octet-stream".toMediaType()))
            }
            form.build()
        }
        enqueue(request(url, withToken, params).post(body).build(), callback)
    }

    fun get(url: String, params: RequestParams, callback: IResponseCallback?) {
        enqueue(request(url, true, params).get().build(), callback)
    }

    private fun request(url: String, withToken: Boolean, params: RequestParams): Request.Builder {
        val httpUrl = url.toHttpUrl().newBuilder()
        for ((key, value) in params.queryParams) {
            httpUrl.addQueryParameter(key, value)
        }
        val builder = Request.Builder().url(httpUrl.build())
        for ((key, value) in params.headers) {
            // header() replaces any earlier value for the same name, and the token is added after
            // this loop, so a token overrides a caller's own Authorization header.
            builder.header(key, value)
        }
        val token = LMS.getInstance().token
        // A null or empty token leaves the request without Authorization, even when withToken is
        // true.
        if (withToken && !token.isNullOrEmpty()) {
            builder.header("Authorization", "Bearer $token")
        }
        return builder
    }

    private fun enqueue(request: Request, callback: IResponseCallback?) {
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // A null callback silently drops the result.
                mainHandler.post { callback?.onFail(e) }
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is read here on OkHttp's thread, because a closed response can no
                // longer be read; finally closes it on both paths.
                val text = try {
                    response.body?.string() ?: ""
                } catch (e: IOException) {
                    mainHandler.post { callback?.onFail(e) }
                    // The return stops a second callback for the same call.
                    return
                } finally {
                    response.close()
                }
                // Only codes 200 to 299 count as success; a 404, for example, goes to
                // onFail(message, "404").
                if (response.isSuccessful) {
                    mainHandler.post { callback?.onResponse(text) }
                } else {
                    mainHandler.post { callback?.onFail(response.message, response.code.toString()) }
                }
            }
        })
    }

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()

        /**
         * Renaming the JVM getter keeps it from clashing with getInstant() below; both return the
         * same lazy instance.
         */
        @get:JvmName("instantProxy")
        val instant: HttpProxy by lazy { HttpProxy() }

        @JvmStatic
        fun getInstant(): HttpProxy = instant
    }
}
