package com.dorritro.lib.core.http.api

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * 文件下载: [url] is either a full address or a path on the device's file server (DownloadTool's base URL).
 */
interface DownloadApiService {

    /**
     * Streamed, so a large file is read from the body as it arrives instead of held in memory.
     */
    @Streaming
    @GET
    suspend fun download(@Url url: String): ResponseBody
}
