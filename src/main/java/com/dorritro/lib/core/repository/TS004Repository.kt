/*
 * Wraps the monocular's HTTP API for the app: each method builds a JSON body from a map with
 * toBody, calls a freshly built TS004Service and turns any exception into null, false or an empty
 * list, so callers never see a throw. Reads return the whole TS004Response or a bean from it,
 * while writes reduce the reply to a Boolean. The object holds no state between calls. File
 * transfer goes through DownloadTool, and a firmware upgrade needs three requests in a fixed
 * order: start with the MD5 and length, then the data in 5 MB parts, then end with the MD5 again.
 */
package com.dorritro.lib.core.repository

import com.blankj.utilcode.util.EncryptUtils
import com.dorritro.lib.core.http.DeviceAddress
import com.dorritro.lib.core.http.tool.DownloadTool
import com.google.gson.Gson
import java.io.File
import java.io.FileInputStream
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * TS004 / TS004 Pro 单目: the HTTP API of the monocular at 192.168.40.1 (files on its file server at :8080).
 */
object TS004Repository {

    /**
     * A new client and service on every access.
     */
    val tS004Service: TS004Service
        get() = Retrofit.Builder()
            .baseUrl(DeviceAddress.url("http://192.168.40.1:8080"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(
                OkHttpClient.Builder()
                    .retryOnConnectionFailure(false)
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(OKLogInterceptor(false))
                    .build()
            )
            .build()
            .create(TS004Service::class.java)

    /**
     * [any] as a JSON request body.
     */
    fun toBody(any: Any): RequestBody =
        Gson().toJson(any).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

    /**
     * The JvmName is needed because this extension and toBody(any: Any) would otherwise both
     * compile to toBody(Object) on the JVM and clash. It lets code inside the object write
     * map.toBody().
     */
    @JvmName("anyToBody")
    fun Any.toBody(): RequestBody = toBody(this)

    /**
     * 下载设备上的文件 [remoteFilePath] (a path on the file server) to [localFile].
     * @return true 成功
     */
    suspend fun download(remoteFilePath: String, localFile: File): Boolean =
        DownloadTool.download(remoteFilePath, localFile) { _: Long, _: Long -> }

    /**
     * 固件升级: sends [file] to the device (start, the data in parts, end) and reports 10, 90 and 100 through
     * [listener] as each step is done.
     * @return true when the whole package reached the device; the device then restarts to install it
     */
    suspend fun updateFirmware(file: File, listener: (progress: Int) -> Unit): Boolean {
        // Each step runs only if the one before returned true, and the first false returns at
        // once. If sending the data fails, the listener has seen only 10.
        if (!sendUpgradeFileStart(file)) {
            return false
        }
        // Progress is fixed at 10, 90 and 100 per finished step; it is not measured from bytes
        // sent.
        listener.invoke(10)
        if (!sendUpgradeFile(file)) {
            return false
        }
        listener.invoke(90)
        if (!sendUpgradeFileEnd(file)) {
            return false
        }
        listener.invoke(100)
        return true
    }

    /**
     * 下载列表文件，将下载结果通知给 listener
     */
    suspend fun CoroutineScope.downloadList(dataMap: Map<String, File>, listener: (remoteFilePath: String, localFile: File, isSuccess: Boolean) -> Unit): Int {
        // Downloads run one after another in the calling coroutine. Only the listener calls are
        // launched on Main in the receiver scope, so they can still run after this returns the
        // count.
        var successCount = 0
        for (entry in dataMap.entries) {
            val result = TS004Repository.download(entry.key, entry.value)
            // Failed downloads are reported too, with isSuccess false; only successes add to the
            // returned count.
            launch(Dispatchers.Main) {
                listener.invoke(entry.key, entry.value, result)
            }
            if (result) {
                successCount++
            }
        }
        return successCount
    }

    /**
     * 获取所有文件列表，先查询文件总数量，再一次性获取该类型的全部文件
     * @param fileType 文件类型
     */
    suspend fun getAllFileList(fileType: Int): List<FileBean> {
        return try {
            // A null count (error) and a zero count both end in an empty list, as does any
            // exception, so here the caller cannot tell an error from no files. For example, a
            // count of 37 asks for page 1 with pageCount 37, which is every file in one request.
            val fileCount = TS004Repository.getFileCount(fileType)
            if (fileCount == null || fileCount < 1) {
                return arrayListOf()
            }
            val params = HashMap<String, Any>()
            params["pageNum"] = 1
            params["pageCount"] = fileCount
            params["fileType"] = fileType
            val response = TS004Repository.tS004Service.getFileList(TS004Repository.toBody(params))
            response.data?.filelist ?: arrayListOf()
        } catch (e: Exception) {
            arrayListOf()
        }
    }

    /**
     * 获取设备信息
     * @return 设备信息响应对象，为 null 时表示通讯出错
     */
    suspend fun getDeviceInfo(): TS004Response<DeviceInfo>? {
        // Null means the request threw; a non-null response may still carry a non-200 status.
        return try {
            TS004Repository.tS004Service.getDeviceInfo()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 分页获取文件列表
     * @param pageNum 当前页码
     * @param pageCount 当前页文件数量
     * @param fileType 文件类型
     * @return 文件对象列表，为 null 时表示通讯出错
     */
    suspend fun getFileByPage(pageNum: Int, pageCount: Int, fileType: Int): List<FileBean>? {
        // Unlike getAllFileList, an exception gives null here, while a reply without data gives an
        // empty list.
        return try {
            val params = HashMap<String, Any>()
            params["pageNum"] = pageNum
            params["pageCount"] = pageCount
            params["fileType"] = fileType
            val response = TS004Repository.tS004Service.getFileList(TS004Repository.toBody(params))
            response.data?.filelist ?: arrayListOf()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 获取文件总数量，根据类型获取对应的总数量
     * @param fileType 文件类型
     * @return 文件总数量，为 null 时表示通讯出错
     */
    suspend fun getFileCount(fileType: Int): Int? {
        return try {
            val params = HashMap<String, Any>()
            params["fileType"] = fileType
            val response = TS004Repository.tS004Service.getFileCount(TS004Repository.toBody(params))
            // A reply without data counts as 0 files; null comes only from an exception.
            response.data?.fileCount ?: 0
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 格式化存储
     * @return 是否格式化成功
     */
    suspend fun getFormatStorage(): Boolean {
        // Any exception during the request counts as a failed format.
        return try {
            TS004Repository.tS004Service.formatStorage().isSuccess
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 获取剩余空间大小
     * @return 成功时返回空间信息对象，失败或无数据时返回 null
     */
    suspend fun getFreeSpace(): FreeSpaceBean? {
        // Returns only the data, so a failed status with null data and a thrown request look the
        // same to the caller.
        return try {
            TS004Repository.tS004Service.freeSpace().data
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 获取最新[fileType]类型的文件列表
     */
    suspend fun getNewestFile(fileType:Int): List<FileBean>? = withContext(Dispatchers.IO) {
      // Runs on the IO dispatcher and asks for page 1 with a page size of 1.
      return@withContext try {
          val hashMap = hashMapOf<String, Any>()
          hashMap["pageNum"] = 1
          hashMap["pageCount"] = 1
          hashMap["fileType"] = fileType
          val fileListResponse = TS004Repository.tS004Service.getFileList(with(TS004Repository) { hashMap.toBody() })
          fileListResponse.data?.filelist ?: arrayListOf()
      } catch (e: Exception) {
        null
      }
    }

    /**
     * 设备面板参数
     */
    suspend fun getPanelParam(): TS004Response<BrightnessBean>? = withContext(Dispatchers.IO) {
      // Like the other getters below, null means the request threw, and a returned response can
      // still have a non-200 status.
      return@withContext try {
        TS004Repository.tS004Service.getPanelParam()
      } catch (e: java.lang.Exception) {
        null
      }
    }

    /**
     * 画中画参数
     */
    suspend fun getPip(): TS004Response<PipBean>? = withContext(Dispatchers.IO) {
      return@withContext try {
        TS004Repository.tS004Service.getPip()
      } catch (e: Exception) {
        null
      }
    }

    /**
     * 伪彩参数
     */
    suspend fun getPseudoColor(): TS004Response<PseudoColorBean>? = withContext(Dispatchers.IO) {
      return@withContext try {
        TS004Repository.tS004Service.getPseudoColor()
      } catch (e: Exception) {
        null
      }
    }

    /**
     * 测距参数
     */
    suspend fun getRangeFind(): TS004Response<RangeBean>? = withContext(Dispatchers.IO) {
      return@withContext try {
        TS004Repository.tS004Service.getRangeFind()
      } catch (e: Exception) {
        null
      }
    }

    /**
     * 录像状态
     */
    suspend fun getRecordStatus(): TS004Response<RecordStatusBean>? = withContext(Dispatchers.IO) {
      return@withContext try {
        TS004Repository.tS004Service.getVRecord()
      } catch (e: Exception) {
        null
      }
    }

    /**
     * 一键重置
     */
    suspend fun getResetAll():Boolean = withContext(Dispatchers.IO) {
      return@withContext try {
        val any = TS004Repository.tS004Service.resetAll()
        // Unlike the other setters, success here is a status of 100 rather than isSuccess.
        any.status == 100
      }catch (e:Exception){
        false
      }
    }

    /**
     * TISR参数
     */
    suspend fun getTISR(): TS004Response<TISRBean?>? = withContext(Dispatchers.IO) {
      return@withContext try {
        TS004Repository.tS004Service.getTISR()
      } catch (e: Exception) {
        null
      }
    }

    /**
     * 版本号
     */
    suspend fun getVersion():TS004Response<VersionBean>? = withContext(Dispatchers.IO) {
      return@withContext try {
        TS004Repository.tS004Service.getVersion()
      }catch (e:Exception){
        null
      }
    }

    /**
     * 放大倍数
     */
    suspend fun getZoom(): TS004Response<ZoomBean>? = withContext(Dispatchers.IO) {
      return@withContext try {
        TS004Repository.tS004Service.getZoom()
      } catch (e: Exception) {
        null
      }
    }

    /**
     * 拍照.
     * @return true 成功
     */
    suspend fun setSnapshot(): Boolean {
        // Success means the reply's status is 200; an exception gives false.
        return try {
            val responseData = TS004Repository.tS004Service.setSnapshot()
            responseData.isSuccess()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 设置 TISR 状态.
     * @param state 状态值
     * @return true 成功
     */
    suspend fun setTISR(state: Int): Boolean {
        return try {
            val requestParam =
                hashMapOf<String, Any>(
                    "state" to state
                )
            // Resolves to the Any.toBody extension, which sends {"state": state}.
            val responseData = TS004Repository.tS004Service.setTISR(requestParam.toBody())
            responseData.isSuccess()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 录像.
     * @param enable true 开始, false 结束
     * @return true 成功
     */
    suspend fun setVideo(enable: Boolean): Boolean {
        return try {
            val requestParam = hashMapOf<String, Any>(
                "enable" to enable
            )
            val responseData = TS004Repository.tS004Service.setVRecord(requestParam.toBody())
            responseData.isSuccess()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 设置镜头变焦.
     * @param factor 缩放因子
     * @return true 成功
     */
    suspend fun setZoom(factor: Int): Boolean {
        return try {
            // The request always sets enable to true along with the factor.
            val requestParam = hashMapOf<String, Any>(
                "enable" to true,
                "factor" to factor
            )
            val responseData = TS004Repository.tS004Service.setZoom(requestParam.toBody())
            responseData.isSuccess()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 同步时间.
     * @return true 成功
     */
    suspend fun syncTime(): Boolean {
        return try {
            // Uses the phone's default time zone. Calendar.MONTH counts from 0, hence the +1:
            // March is 2 and is sent as 3.
            val calendar = Calendar.getInstance()
            val requestParam =
                hashMapOf<String, Any>(
                    "year" to calendar.get(Calendar.YEAR),
                    "month" to calendar.get(Calendar.MONTH) + 1,
                    "day" to calendar.get(Calendar.DAY_OF_MONTH),
                    "hour" to calendar.get(Calendar.HOUR_OF_DAY),
                    "min" to calendar.get(Calendar.MINUTE),
                    "sec" to calendar.get(Calendar.SECOND),
                    "usec" to calendar.get(Calendar.MILLISECOND)
                )
            val responseData = TS004Repository.tS004Service.syncTime(requestParam.toBody())
            responseData.isSuccess()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 同步时区.
     * @return true 成功
     */
    suspend fun syncTimeZone(): Boolean {
        return try {
            val requestParam =
                hashMapOf<String, Any>(
                    // raw offset in whole hours
                    "timezone" to TimeZone.getDefault().rawOffset / 1000 / 60 / 60
                )
            val responseData = TS004Repository.tS004Service.syncTimeZone(requestParam.toBody())
            responseData.isSuccess()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Only an exception makes this false; the replies to each part are not checked. A 12 MB file
     * goes out as parts of 5, 5 and 2 MB.
     */
    suspend fun sendUpgradeFile(file: File): Boolean = withContext(Dispatchers.IO) {
        var isSuccess = true
        var inputStream: FileInputStream? = null
        try {
            inputStream = FileInputStream(file)
            // 按 5MB 分片发送，缓冲区填满即发送一片
            var temp = ByteArray(5 * 1024 * 1024)
            var len: Int
            var pos = 0
            // read may return fewer bytes than asked, so reads keep filling the same buffer from
            // pos. The length asked for is never zero, because a full buffer is sent and pos reset
            // before the next read.
            while (inputStream.read(temp, pos, temp.size - pos).also { len = it } != -1) {
                pos += len
                if (pos == temp.size) {
                    val body = temp.toRequestBody()
                    tS004Service.sendUpgradeFile(body)
                    // A fresh array is allocated for the next part instead of refilling the one
                    // just handed to the request body.
                    temp = ByteArray(5 * 1024 * 1024)
                    pos = 0
                }
            }
            // The last part is cut to its real length with copyOf. An empty file sends no part and
            // still returns true.
            if (pos > 0) {
                val body = temp.copyOf(pos).toRequestBody()
                tS004Service.sendUpgradeFile(body)
            }
        } catch (e: Exception) {
            isSuccess = false
        } finally {
            // The stream is closed whether the loop finished or threw.
            inputStream?.close()
        }
        isSuccess
    }

    /**
     * Must follow sendUpgradeFile. The MD5 is computed over the whole file again and sent as the
     * same lowercase hex string as in the start request.
     */
    suspend fun sendUpgradeFileEnd(file: File) : Boolean = withContext(Dispatchers.IO) {
        try {
            val param = hashMapOf<String, Any>().apply {
                this["MD5"] = EncryptUtils.encryptMD5File2String(file).lowercase()
            }
            tS004Service.sendUpgradeFileEnd(toBody(param)).isSuccess()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Must run first. It sends saveAsFile, the lowercase MD5 of the whole file and its length in
     * bytes. Computing the MD5 reads the entire file, which is why it runs on IO.
     */
    suspend fun sendUpgradeFileStart(file: File) : Boolean = withContext(Dispatchers.IO) {
        try {
            val param = hashMapOf<String, Any>().apply {
                this["saveAsFile"] = true
                this["MD5"] = EncryptUtils.encryptMD5File2String(file).lowercase()
                this["length"] = file.length()
            }
            tS004Service.sendUpgradeFileStart(toBody(param)).isSuccess()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Sends {"brightness": brightness}; any exception gives false.
     */
    suspend fun setPanelParam(brightness : Int) : Boolean = withContext(Dispatchers.IO) {
        try {
            val param = hashMapOf<String, Any>().apply {
                this["brightness"] = brightness
            }
            tS004Service.setPanelParam(toBody(param)).isSuccess()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Sends {"enable": enable}; success is a status of 200.
     */
    suspend fun setPip(enable: Boolean): Boolean = withContext(Dispatchers.IO) {
        try {
            val param = hashMapOf<String, Any>().apply { this["enable"] = enable }
            tS004Service.setPip(toBody(param)).isSuccess()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 设置伪色模式
     */
    suspend fun setPseudoColor(mode: Int): Boolean = withContext(Dispatchers.IO) {
        try {
            val param = hashMapOf<String, Any>().apply {
                this["enable"] = false
                this["mode"] = mode
            }
            tS004Service.setPseudoColor(toBody(param)).isSuccess()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 设置范围查找状态
     */
    suspend fun setRangeFind(state: Int): Boolean = withContext(Dispatchers.IO) {
        // Sends {"state": state}; any exception gives false.
        try {
            val param = hashMapOf<String, Any>().apply { this["state"] = state }
            tS004Service.setRangeFind(toBody(param)).isSuccess()
        } catch (e: Exception) {
            false
        }
    }
}
