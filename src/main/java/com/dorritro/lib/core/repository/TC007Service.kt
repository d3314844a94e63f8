/*
 * Declares the TC007 endpoints as Retrofit suspend calls, each decoded by Gson into a
 * TC007Response. TC007Repository builds a new instance for every request and catches every
 * exception, so failures reach callers there as null or false. Body parameters carry JSON made by
 * TC007Repository.toBody; only the upgrade upload is multipart, with its metadata in the query
 * string.
 */
package com.dorritro.lib.core.repository

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * HTTP API of the TC007. Settings go as a PUT with a JSON body.
 */
interface TC007Service {

    @GET("/v1/system/product/info")
    suspend fun getProductInfo(): TC007Response<ProductBean>

    /**
     * Takes a JSON map of Year, Month (1-12), Day, Hour (0-23), Minute and Second.
     */
    @PUT("/v1/system/local/time")
    suspend fun syncTime(@Body requestBody: RequestBody): TC007Response<Any>

    @PUT("/v1/system/factory/reset")
    suspend fun resetToFactory(): TC007Response<Any>

    /**
     * 升级包的一段: [index] counts from 1 to [count]; [md5] is that of the whole package.
     */
    @Multipart
    @POST("/v1/system/upgrade/file")
    suspend fun sendUpgradeFile(
        @Query("FileName") fileName: String,
        @Query("Index") index: Int,
        @Query("Count") count: Int,
        @Query("MD5") md5: String,
        @Part part: MultipartBody.Part
    ): TC007Response<Any>

    /**
     * Despite its name this is a PUT that makes the device take a picture; the reply names the IR
     * and visible-light files.
     */
    @PUT("/v1/storage/picture/snap/manual")
    suspend fun getPhoto(): TC007Response<PhotoBean>

    /**
     * 配准参数; [isDefault] "true" asks for the factory values.
     */
    @GET("/v1/thermal/registration")
    suspend fun getRegistration(@Query("Type") type: Int, @Query("IsDefault") isDefault: String): TC007Response<WifiAttributeBean>

    @PUT("/v1/thermal/registration")
    suspend fun setRegistration(@Body requestBody: RequestBody): TC007Response<Any>

    @PUT("/v1/thermal/ratio")
    suspend fun setRatio(@Body requestBody: RequestBody): TC007Response<Any>

    @PUT("/v1/thermal/mode")
    suspend fun setMode(@Body requestBody: RequestBody): TC007Response<Any>

    @PUT("/v1/thermal/param")
    suspend fun setParam(@Body requestBody: RequestBody): TC007Response<Any>

    @PUT("/v1/thermal/isotherm")
    suspend fun setIsotherm(@Body requestBody: RequestBody): TC007Response<Any>

    @PUT("/v1/thermal/pallete")
    suspend fun setPallete(@Body requestBody: RequestBody): TC007Response<Any>

    @PUT("/v1/thermal/font")
    suspend fun setFont(@Body requestBody: RequestBody): TC007Response<Any>

    /** 快门校正 */
    @PUT("/v1/thermal/correction")
    suspend fun setCorrection(): TC007Response<Any>

    @GET("/v1/thermal/temp/frame")
    suspend fun getTempFrame(): TC007Response<TempFrameParam>

    /**
     * Expects the whole TempFrameParam from the GET above; TC007Repository.setTempFrame sends
     * nothing until requestTempFrame has cached one.
     */
    @PUT("/v1/thermal/temp/frame")
    suspend fun setTempFrame(@Body requestBody: RequestBody): TC007Response<Any>

    /**
     * Takes a JSON list of three entries numbered 1 to 3, with missing ones null; the line and
     * rect calls take lists built the same way.
     */
    @PUT("/v1/thermal/temp/template/point")
    suspend fun setTempPoint(@Body requestBody: RequestBody): TC007Response<Any>

    @PUT("/v1/thermal/temp/template/line")
    suspend fun setTempLine(@Body requestBody: RequestBody): TC007Response<Any>

    @PUT("/v1/thermal/temp/template/rect")
    suspend fun setTempRect(@Body requestBody: RequestBody): TC007Response<Any>

    /** 清除全部点、线、面测温 */
    @PUT("/v1/thermal/temp/template/clear")
    suspend fun clearAllTemp(): TC007Response<Any>
}
