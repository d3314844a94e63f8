/*
 * Declares the TS004 monocular's API as a Retrofit interface, where each suspend function makes
 * one HTTP call to the device and returns the reply wrapped in TS004Response. Most camera settings
 * come in pairs on one path: GET reads the current value into a bean, and POST sends a new value
 * as a RequestBody and answers with TS004Response<Any>, whose status is the result.
 * TS004Response.isSuccess checks for 200 only, so a resetAll the device accepts with status 100
 * reads as not successful, and callers must test the status itself. The three upgrade calls go in
 * order: start once, data for each part, then end once.
 */
package com.dorritro.lib.core.repository

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * HTTP API of the TS004 / TS004 Pro monocular. Requests with parameters carry them as a JSON body.
 */
interface TS004Service {

    /**
     * Read-only queries take no body and are sent as GET.
     */
    @GET("/api/v1/system/version")
    suspend fun getVersion(): TS004Response<VersionBean>

    @GET("/api/v1/system/deviceInfo")
    suspend fun getDeviceInfo(): TS004Response<DeviceInfo>

    @POST("/api/v1/system/time")
    suspend fun syncTime(@Body requestBody: RequestBody): TS004Response<Any>

    @POST("/api/v1/system/timezone")
    suspend fun syncTimeZone(@Body requestBody: RequestBody): TS004Response<Any>

    /** 一键重置: the device answers status 100 when it accepts */
    @POST("/api/v1/system/resetAll")
    suspend fun resetAll(): TS004Response<Any>

    @POST("/api/v1/storage/fileList")
    suspend fun getFileList(@Body requestBody: RequestBody): TS004Response<FileListBean>

    @POST("/api/v1/storage/fileCount")
    suspend fun getFileCount(@Body requestBody: RequestBody): TS004Response<FileCountBean>

    @GET("/api/v1/storage/freeSpace")
    suspend fun freeSpace(): TS004Response<FreeSpaceBean>

    @POST("/api/v1/storage/format")
    suspend fun formatStorage(): TS004Response<Any>

    /**
     * Snapshot, format and reset carry no parameters, so these POSTs send no body.
     */
    @POST("/api/v1/camera/snapshot")
    suspend fun setSnapshot(): TS004Response<Any>

    @GET("/api/v1/camera/vrecord")
    suspend fun getVRecord(): TS004Response<RecordStatusBean>

    @POST("/api/v1/camera/vrecord")
    suspend fun setVRecord(@Body requestBody: RequestBody): TS004Response<Any>

    @GET("/api/v1/camera/zoom")
    suspend fun getZoom(): TS004Response<ZoomBean>

    @POST("/api/v1/camera/zoom")
    suspend fun setZoom(@Body requestBody: RequestBody): TS004Response<Any>

    @GET("/api/v1/camera/panel")
    suspend fun getPanelParam(): TS004Response<BrightnessBean>

    @POST("/api/v1/camera/panel")
    suspend fun setPanelParam(@Body requestBody: RequestBody): TS004Response<Any>

    @GET("/api/v1/camera/pip")
    suspend fun getPip(): TS004Response<PipBean>

    @POST("/api/v1/camera/pip")
    suspend fun setPip(@Body requestBody: RequestBody): TS004Response<Any>

    @GET("/api/v1/camera/pseudoColor")
    suspend fun getPseudoColor(): TS004Response<PseudoColorBean>

    @POST("/api/v1/camera/pseudoColor")
    suspend fun setPseudoColor(@Body requestBody: RequestBody): TS004Response<Any>

    @GET("/api/v1/camera/rangeFind")
    suspend fun getRangeFind(): TS004Response<RangeBean>

    @POST("/api/v1/camera/rangeFind")
    suspend fun setRangeFind(@Body requestBody: RequestBody): TS004Response<Any>

    /**
     * Unlike the other getters, this type argument is marked nullable, so Kotlin callers must
     * handle a missing TISRBean even when the status is 200.
     */
    @GET("/api/v1/camera/tisr")
    suspend fun getTISR(): TS004Response<TISRBean?>

    @POST("/api/v1/camera/tisr")
    suspend fun setTISR(@Body requestBody: RequestBody): TS004Response<Any>

    /** 升级开始: saveAsFile, MD5 and length of the whole package */
    @POST("/api/v1/upgrade/start")
    suspend fun sendUpgradeFileStart(@Body requestBody: RequestBody): TS004Response<Any>

    /** 升级数据: one part of the package, raw bytes */
    @POST("/api/v1/upgrade/data")
    suspend fun sendUpgradeFile(@Body requestBody: RequestBody): TS004Response<Any>

    /** 升级结束: MD5 of the whole package, for the device to check */
    @POST("/api/v1/upgrade/end")
    suspend fun sendUpgradeFileEnd(@Body requestBody: RequestBody): TS004Response<Any>
}
