/*
 * Collects query, header, JSON body and timeout settings for one request in a private Builder and
 * exposes them through getters. A repeated query or header key overwrites the earlier value.
 */
package com.dorritro.lms.sdk.network

import com.alibaba.fastjson.JSONObject

class RequestParams {

    private val mBuilder: Builder = Builder()

    val charset: String
        get() = "UTF-8"

    /**
     * 添加查询字符串参数
     */
    fun addQueryStringParameter(key: String, value: Any) {
        // Any value is stored by its toString form, so 5 becomes "5".
        mBuilder.mQueryMap[key] = value.toString()
    }

    /**
     * 添加主体参数
     */
    fun addBodyParameter(key: String, value: Any) {
        var jsonObject: JSONObject? = mBuilder.mBodyData
        // The body object is created only on the first body parameter, so body stays null until
        // one is added.
        if (jsonObject == null) {
            jsonObject = JSONObject()
            mBuilder.mBodyData = jsonObject
        }

        jsonObject.put(key, value)
    }

    /**
     * 添加请求头参数
     */
    fun addHeader(key: String, value: String) {
        mBuilder.mHeaderMap[key] = value
    }

    /**
     * 设置超时
     */
    fun setTimeout(connect: Int? = null, read: Int? = null, write: Int? = null) {
        // Each call replaces the whole timeout, so arguments left out become null rather than
        // keeping earlier values.
        mBuilder.mTimeout = HttpTimeout(connect, read, write)
    }

    val body: String?
        get() {
            return mBuilder.mBodyData?.toJSONString()
        }

    val query: HashMap<String, String>
        get() = mBuilder.mQueryMap

    val header: HashMap<String, String>
        get() = mBuilder.mHeaderMap

    val timeout: HttpTimeout?
        get() = mBuilder.mTimeout

    class Builder {
        val mQueryMap: HashMap<String, String> = HashMap()
        var mBodyData: JSONObject? = null
        val mHeaderMap: HashMap<String, String> = HashMap()
        var mTimeout: HttpTimeout? = null
    }
}
