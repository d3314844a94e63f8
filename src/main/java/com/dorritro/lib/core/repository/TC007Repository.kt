package com.dorritro.lib.core.repository

import android.graphics.Point
import android.graphics.Rect
import com.blankj.utilcode.util.EncryptUtils
import com.dorritro.lib.core.http.DeviceAddress
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import java.io.File
import java.io.FileInputStream
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * TC007: the HTTP API of the Wi-Fi camera at 192.168.40.1.
 */
object TC007Repository {

    /**
     * 测温框参数 as last read from the device by requestTempFrame; setTempFrame changes its switches.
     */
    var tempFrameParam: TempFrameParam? = null

    /**
     * A new client and service on every call; [timeout] (seconds) applies to connect, read and write.
     */
    fun getTC007Service(timeout: Long = 15L): TC007Service {
        return Retrofit.Builder()
            .baseUrl(DeviceAddress.url("http://192.168.40.1:63206"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(
                OkHttpClient.Builder()
                    .retryOnConnectionFailure(false)
                    .connectTimeout(timeout, TimeUnit.SECONDS)
                    .readTimeout(timeout, TimeUnit.SECONDS)
                    .writeTimeout(timeout, TimeUnit.SECONDS)
                    .addInterceptor(OKLogInterceptor(false))
                    .build()
            )
            .build()
            .create(TC007Service::class.java)
    }

    /**
     * [any] as a JSON request body.
     */
    fun toBody(any: Any): RequestBody =
        Gson().toJson(any).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

    /**
     * 产品信息 (SN, firmware version); null when the request fails.
     */
    suspend fun getProductInfo(): ProductBean? = requestProductInfo()

    /**
     * 固件升级: sends the package [file] to the device.
     * @return true when every part was taken; the device then restarts to install it
     */
    suspend fun updateFirmware(file: File): Boolean = requestSendUpgradeFile(file)

    /**
     * 详情: 设置模式 (1 红外, 2 可见光, 3 融合, 4 画中画)
     */
    suspend fun setMode(mode: Int): TC007Response<Any>? {
        return try {
            getTC007Service().setMode(toBody(hashMapOf("Mode" to mode)))
        } catch (e: Exception) {
            XLog.e("请求异常：${e.message}")
            null
        }
    }

    /**
     * 详情: 设置图像参数 (对比度、锐度等)
     */
    suspend fun setParam(param: Param): TC007Response<Any>? {
        return try {
            getTC007Service().setParam(toBody(param))
        } catch (e: Exception) {
            XLog.e("请求异常：${e.message}")
            null
        }
    }

    /**
     * 详情: 设置等温尺 (mode and the thresholds, in tenths of a degree)
     */
    suspend fun setIsotherm(isotherm: IsothermC): TC007Response<Any>? {
        return try {
            getTC007Service().setIsotherm(toBody(isotherm))
        } catch (e: Exception) {
            XLog.e("请求异常：${e.message}")
            null
        }
    }

    /**
     * 详情: 设置伪彩色带
     */
    suspend fun setPallete(pallete: PalleteBean): TC007Response<Any>? {
        return try {
            getTC007Service().setPallete(toBody(pallete))
        } catch (e: Exception) {
            XLog.e("请求异常：${e.message}")
            null
        }
    }

    /**
     * 详情: 设置温度字体颜色与大小
     */
    suspend fun setFont(font: Isotherm): TC007Response<Any>? {
        return try {
            getTC007Service().setFont(toBody(font))
        } catch (e: Exception) {
            XLog.e("请求异常：${e.message}")
            null
        }
    }

    /**
     * 详情: 快门校正
     */
    suspend fun setCorrection(): TC007Response<Any>? {
        return try {
            getTC007Service().setCorrection()
        } catch (e: Exception) {
            XLog.e("请求异常：${e.message}")
            null
        }
    }

    /**
     * 详情: 清除全部点、线、面测温
     */
    suspend fun clearAllTemp(): TC007Response<Any>? {
        return try {
            getTC007Service().clearAllTemp()
        } catch (e: Exception) {
            XLog.e("请求异常：${e.message}")
            null
        }
    }

    /**
     * 拍照
     */
    suspend fun requestPhoto(): TC007Response<PhotoBean>? {
        // Any failure, including getting the service, is logged and returns null.
        return try {
            val service = TC007Repository.getTC007Service()
            service.getPhoto()
        } catch (e: Exception) {
            XLog.e("请求异常：${e.message}")
            null
        }
    }

    /**
     * 请求产品信息
     */
    suspend fun requestProductInfo(): ProductBean? {
        return try {
            val service = TC007Repository.getTC007Service()
            // Only the data field is returned; any exception gives null.
            service.getProductInfo().data
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 请求注册
     */
    suspend fun requestRegistration(isDefault: Boolean): TC007Response<WifiAttributeBean>? {
        return try {
            val service = TC007Repository.getTC007Service()
            // isDefault is sent as the text "true" or "false"; any exception gives null.
            service.getRegistration(1, isDefault.toString())
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 恢复出厂设置
     */
    suspend fun requestResetToFactory(): Boolean {
        return try {
            val service = TC007Repository.getTC007Service()
            // The reply's success flag is the result; any exception counts as failure.
            service.resetToFactory().isSuccess
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 发送升级文件
     */
    suspend fun requestSendUpgradeFile(file: File): Boolean {
        val fileInputStream = try {
            FileInputStream(file)
        } catch (ignored: Exception) { return false }

        try {
            val bytesMax = 10 * 1024 * 1024 //单次发送10M
            // Rounds up: a 25 MB file gives 2 full parts plus 1, so 3. An empty file gives 0, sends
            // nothing and returns true.
            val partCount = file.length() / bytesMax + if (file.length() % bytesMax > 0) 1 else 0
            var index = 0
            val fileMd5 = EncryptUtils.encryptMD5File2String(file).lowercase(Locale.ROOT)
            var allSuccess = true

            var byteArr = ByteArray(bytesMax)
            var count = fileInputStream.read(byteArr)
            var bytesSum = 0
            // A read may return fewer bytes than asked, so bytesSum fills the buffer until a full 10
            // MB part is ready.
            while (count != -1) {
                bytesSum += count
                if (bytesSum == bytesMax) {
                    // Part numbers start at 1.
                    index++
                    //发送分段
                    val body = byteArr.toRequestBody("application/octet-stream".toMediaTypeOrNull())
                    val part = MultipartBody.Part.createFormData("zipFile", "zipFile", body)
                    val service = TC007Repository.getTC007Service(30L)
                    val response = service.sendUpgradeFile(file.name, index, partCount.toInt(), fileMd5, part)
                    if (response.code == 400805) {//回复400805时结束后续发送，视为成功
                        return true
                    }
                    // A failed part does not stop the upload; it only makes the final result false.
                    if (response.code != 200) {
                        allSuccess = false
                    }

                    byteArr = ByteArray(bytesMax)
                    bytesSum = 0
                }
                count = fileInputStream.read(byteArr, bytesSum, byteArr.size - bytesSum)
            }
            if (bytesSum > 0) {//最后一包
                // Trims the buffer so the last part holds only the bytes read.
                byteArr = byteArr.copyOf(bytesSum)
                index++
                //发送分段
                val body = byteArr.toRequestBody("application/octet-stream".toMediaTypeOrNull())
                val part = MultipartBody.Part.createFormData("zipFile", "zipFile", body)
                val service = TC007Repository.getTC007Service(30L)
                val response = service.sendUpgradeFile(file.name, index, partCount.toInt(), fileMd5, part)
                if (response.code == 400805) {//回复400805时视为成功
                    return true
                }
                if (response.code != 200) {
                    allSuccess = false
                }
            }
            return allSuccess
        } catch (ignored: Exception) { return false }
        finally {
            // Runs on every exit, including the early returns.
            fileInputStream.close()
        }
    }

    /**
     * 请求温度帧参数数据
     */
    suspend fun requestTempFrame(): Boolean {
        return try {
            val service = TC007Repository.getTC007Service()
            val response = service.getTempFrame()
            if (response.isSuccess) {
                // Frame parameters are stored only when the reply reports success.
                TC007Repository.tempFrameParam = response.data
            }
            response.isSuccess
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 详情: 设置 Ratio，data 为 null 时不请求并返回 null
     */
    suspend fun setRatio(data: Any?): TC007Response<Any>? {
        if (data == null) {
            return null
        }
        // Any request exception is logged and returns null, just as null data does.
        return try {
            TC007Repository.getTC007Service().setRatio(TC007Repository.toBody(data))
        } catch (e: Exception) {
            XLog.e("请求异常：${e.message}")
            null
        }
    }

    /**
     * 详情: 设置TC007注册信息
     */
    suspend fun setRegistration(data: Any?): TC007Response<Any>? {
        if (data == null) {
            return null
        }
        // Request failures are logged and return null, the same as null data.
        return try {
            TC007Repository.getTC007Service().setRegistration(TC007Repository.toBody(data))
        } catch (e: Exception) {
            XLog.e("请求异常：${e.message}")
            null
        }
    }

    /**
     * 详情: 设置测温框开关
     */
    suspend fun setTempFrame(enable: Boolean): Boolean {
        return try {
            // With no cached frame parameter nothing is sent and false is returned; all three frames
            // share one switch.
            val param: TempFrameParam = TC007Repository.tempFrameParam ?: return false
            param.frameLow.enable = enable
            param.frameCenter.enable = enable
            param.frameHigh.enable = enable
            val response: TC007Response<Any> = TC007Repository.getTC007Service().setTempFrame(TC007Repository.toBody(param))
            response.isSuccess
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 详情: 同时设置所有线条测温框
     */
    suspend fun setTempLineList(lineList: List<Point>): Boolean {
        return try {
            val list: MutableList<TempLineParam> = ArrayList(3)
            for (i in 0..2) {
                val startFromList = if (i*2 < lineList.size) lineList[i*2] else null
                val endFromList = if (i*2+1 < lineList.size) lineList[i*2+1] else null
                list.add(TempLineParam(i + 1, startFromList, endFromList))
            }
            val response: TC007Response<Any> = TC007Repository.getTC007Service().setTempLine(TC007Repository.toBody(list))
            response.isSuccess
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 详情: 同时设置所有点测温
     */
    suspend fun setTempPointList(pointList: List<Point>): Boolean {
        return try {
            val list: MutableList<TempPointParam> = ArrayList(3)
            // Three slots numbered 1 to 3 are always sent; missing points become null and extra points
            // are ignored.
            for (i in 0..2) {
                val pointFromList = if (i < pointList.size) pointList[i] else null
                list.add(TempPointParam(i + 1, pointFromList))
            }
            val response: TC007Response<Any> = TC007Repository.getTC007Service().setTempPoint(TC007Repository.toBody(list))
            response.isSuccess
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 详情: 同时设置全部矩形测温框
     */
    suspend fun setTempRectList(rectList: List<Rect>): Boolean {
        return try {
            val list: MutableList<TempRectParam> = ArrayList(3)
            // Three rectangles numbered 1 to 3 are always sent; missing ones become null and extras
            // are dropped.
            for (i in 0..2) {
                val rectFromList = if (i < rectList.size) rectList[i] else null
                list.add(TempRectParam(i + 1, rectFromList))
            }
            val response: TC007Response<Any> = TC007Repository.getTC007Service().setTempRect(TC007Repository.toBody(list))
            response.isSuccess
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 详情: 同步系统时间至设备
     */
    suspend fun syncTime(): Boolean {
        return try {
            val calendar = Calendar.getInstance()
            val map: MutableMap<String?, Int?> = HashMap()
            map["Year"] = calendar[Calendar.YEAR]
            // Calendar.MONTH counts from 0, so January is sent as 1.
            map["Month"] = calendar[Calendar.MONTH] + 1
            map["Day"] = calendar[Calendar.DAY_OF_MONTH]
            // Uses the 24-hour clock, 0 to 23, read in this device's default time zone.
            map["Hour"] = calendar[Calendar.HOUR_OF_DAY]
            map["Minute"] = calendar[Calendar.MINUTE]
            map["Second"] = calendar[Calendar.SECOND]
            val response: TC007Response<Any> = TC007Repository.getTC007Service().syncTime(TC007Repository.toBody(map))
            response.isSuccess
        } catch (e: Exception) {
            false
        }
    }
}
