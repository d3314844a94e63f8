/*
 * Declares Retrofit suspend calls for product info, storage, files, time sync, snapshots and
 * recording; every call returns a TC004Response envelope.
 */
package com.dorritro.lib.core.repository

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

interface TC004Service {

    @GET("/v1/system/product/info")
    suspend fun getProductInfo(): TC004Response<Product04Bean>

    @GET("/v1/storage/info")
    suspend fun getStorageSpaceInfo():TC004Response<StorageSpaceInfo>

    /**
     * Lists files page by page using count and offset, filtered by fileType.
     */
    @GET("/v1/storage/file")
    suspend fun getFileList(
        @Query("count") count: Int,
        @Query("offset") offset: Int,
        @Query("fileType") fileType: Int
    ): TC004Response<TC0405FilePageBean>

    /**
     * Deletion is a PUT on the listing path, with a body built by the caller.
     */
    @PUT("/v1/storage/file")
    suspend fun deleteFile(@Body requestBody: RequestBody): TC004Response<Boolean>

    @PUT("/v1/system/local/time")
    suspend fun syncTime(@Body requestBody: RequestBody): TC004Response<Any>

    @PUT("/v1/storage/format")
    suspend fun formatStorage(): TC004Response<Any>

    /**
     * Despite the get name, this is a PUT that triggers a manual snapshot.
     */
    @PUT("/v1/storage/picture/snap/manual")
    suspend fun getPhoto(): TC004Response<TC0405PhotoBean>

    /**
     * The enable flag is sent as a query parameter, not in a body.
     */
    @PUT("/v1/storage/video/record/manual")
    suspend fun setRecord(@Query("enable") enable: Boolean, ): TC004Response<Any>

    @GET("/v1/storage/video/record/status")
    suspend fun getRecordStatus(): TC004Response<TC0405RecordStatusBean>

}
