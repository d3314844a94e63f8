/*
 * Downloads a URL into a local file through a Retrofit download service and reports progress to a
 * caller-supplied listener. Each download call builds a fresh service, fetches the response body
 * on the IO dispatcher, and copies it to the file in 4096-byte chunks. About every 100 KB,
 * progress is posted to the Main dispatcher. One overload reports raw byte counts; the other also
 * passes a KB/MB string from formatSize. Both return false when the request or the copy throws,
 * and true once the stream has been copied and flushed.
 */
package com.dorritro.lib.core.http.tool

import com.dorritro.lib.core.http.DeviceAddress
import com.dorritro.lib.core.http.api.DownloadApiService
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

object DownloadTool {

    /**
     * Fails fast: no retry on connection failure and 10-second connect, read and write timeouts,
     * so a stalled transfer surfaces as an exception that download turns into false.
     */
    private fun getOKHttpClient(): OkHttpClient = run {
        OkHttpClient.Builder()
                .retryOnConnectionFailure(false)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build()
    }

    /**
     * Custom getter, so every access builds a new OkHttpClient, Retrofit instance and service
     * proxy; nothing is cached between downloads.
     */
    private val service: DownloadApiService
        get() {
            val retrofit = Retrofit.Builder()
                    .baseUrl(DeviceAddress.url("http://192.168.40.1:8080"))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(getOKHttpClient())
                    .build()
            return retrofit.create(DownloadApiService::class.java)
        }

    /**
     * 下载文件
     */
    suspend fun download(url: String, file: File, listener: (current: Long, total: Long) -> Unit): Boolean =
            withContext(Dispatchers.IO) {
                var responseBody: ResponseBody
                try {
                    // Any exception from the request, including timeouts, returns false before the
                    // file is opened, so the target file is not created or truncated in that case.
                    responseBody = service.download(url)
                }
                catch (e: Exception) {
                    return@withContext false
                }
                //使用try是为了确保复制的时候，就算失败了，那么文件也要关闭，否则复制失败的文件无法删除
                var inputStream: InputStream? = null
                var outputStream: FileOutputStream? = null
                try {
                    inputStream = responseBody.byteStream()
                    outputStream = FileOutputStream(file)
                    // OkHttp reports -1 when the length is unknown, and that value is passed on to
                    // the listener unchanged as total.
                    val totalSize = responseBody.contentLength()
                    val fileReader = ByteArray(4096)
                    var currentSize = 0L
                    var previousSize = 0L
                    var readSize = inputStream.read(fileReader)
                    while (readSize != -1) {
                        currentSize += readSize
                        outputStream.write(fileReader, 0, readSize)
                        // The difference must exceed 102400 bytes; with full 4096-byte reads, the
                        // first report comes at 106496 bytes, because 102400 is not strictly
                        // greater.
                        if (currentSize-previousSize > 100*1024) {
                            previousSize = currentSize
                            // Copies the running count into a val so the posted lambda reports
                            // this moment's value rather than the var the loop keeps changing.
                            val reportedSize = currentSize
                            // Launched as a child of the withContext scope, so withContext does
                            // not return until these posted callbacks finish; the copy loop itself
                            // does not wait for them.
                            launch(Dispatchers.Main) { listener(reportedSize, totalSize) }
                        }
                        readSize = inputStream.read(fileReader)
                    }
                    outputStream.flush()
                }
                catch (e: Exception) {
                    return@withContext false
                }
                finally {
                    // Runs even after the catch returns false, so a partly written file is closed
                    // but left on disk for the caller.
                    inputStream?.close()
                    outputStream?.close()
                }
                return@withContext true
            }

    /**
     * 下载文件
     */
    suspend fun download(url: String, file: File, listener: (current: Long, total: Long, progress: String) -> Unit): Boolean =
            withContext(Dispatchers.IO) {
                var responseBody: ResponseBody
                try {
                    responseBody = service.download(url)
                }
                catch (e: Exception) {
                    return@withContext false
                }
                //使用try是为了确保复制的时候，就算失败了，那么文件也要关闭，否则复制失败的文件无法删除
                var inputStream: InputStream? = null
                var outputStream: FileOutputStream? = null
                try {
                    inputStream = responseBody.byteStream()
                    outputStream = FileOutputStream(file)
                    val totalSize = responseBody.contentLength()
                    val fileReader = ByteArray(4096)
                    var currentSize = 0L
                    var previousSize = 0L
                    var readSize = inputStream.read(fileReader)
                    while (readSize != -1) {
                        currentSize += readSize
                        outputStream.write(fileReader, 0, readSize)
                        if (currentSize - previousSize > 100 * 1024) {
                            previousSize = currentSize
                            // Formatted on the IO thread at report time, so the string matches
                            // reportedSize.
                            val downloadedSize = formatSize(currentSize)
                            val reportedSize = currentSize
                            launch(Dispatchers.Main) {
                                listener(
                                    reportedSize,
                                    totalSize,
                                    downloadedSize
                                )
                            }
                        }
                        readSize = inputStream.read(fileReader)
                    }
                    outputStream.flush()
                }
                catch (e: Exception) {
                    return@withContext false
                }
                finally {
                    inputStream?.close()
                    outputStream?.close()
                }
                return@withContext true
            }

    /**
     * Example: 512000 bytes gives 500.0 KB; 1536000 bytes gives 1500 KB, which is at least 1024
     * and so prints 1.46 MB.
     */
    private fun formatSize(size: Long): String {
        val sizes = size / 1024.0
        return when {
            sizes < 1024 -> "%.1f KB".format(sizes)
            else -> "%.2f MB".format(sizes / 1024)
        }
    }

}
