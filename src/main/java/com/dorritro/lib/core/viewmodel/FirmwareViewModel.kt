package com.dorritro.lib.core.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorritro.lib.core.common.SharedManager
import com.dorritro.lib.core.config.FileConfig
import com.dorritro.lib.core.http.tool.DownloadTool
import com.dorritro.lib.core.repository.TC007Repository
import com.dorritro.lib.core.repository.TS004Repository
import com.dorritro.lib.core.tools.VersionTool
import com.dorritro.lms.sdk.UrlConstant
import com.dorritro.lms.sdk.network.HttpProxy
import com.dorritro.lms.sdk.network.IResponseCallback
import com.dorritro.lms.sdk.network.ResponseBean
import com.dorritro.lms.sdk.xutils.http.RequestParams
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Firmware of the Wi-Fi devices (TS004, TS004Pro, TC007) offered by the cloud: what is offered, and the package
 * downloaded to the file the install reads (FileConfig's package of the type, not the "net" one).
 *
 * - firmwareDataLDList: for queryNetFirmware, the package offered keyed by device type (empty: none offered, or
 *   none newer than the connected monocular's).
 * - firmwareDataLD: a package downloaded and ready to install; null when the device already has the newest.
 * - failLD: true when the check failed (queryNetFirmware: the cloud; queryFirmware: the device), false when the
 *   cloud failed queryFirmware's check or a download failed.
 */
class FirmwareViewModel : ViewModel() {

    /**
     * A firmware package offered by the cloud; [size] in MB, [localPath] once it is downloaded.
     */
    data class FirmwareData(
        val version: String?,
        val softName: String?,
        val size: String?,
        val updateStr: String?,
        val sn: String?,
        val downUrl: String?,
        var localPath: String? = null,
    )

    val firmwareDataLDList = MutableLiveData<Map<String, FirmwareData>>()
    val firmwareDataLD = MutableLiveData<FirmwareData?>()
    val failLD = MutableLiveData<Boolean>()

    /** The device type of the last query ("TS004", "TS004Pro", "TC007"): where downUrl saves the package. */
    private var deviceType = ""

    /**
     * Asks the cloud which package it offers for [type] ("TS004" or "TS004Pro"); the serial number is the
     * connected monocular's, if one is connected, and a package not newer than its firmware is none. A package
     * already downloaded (the file of the type holds it) (saved when it was downloaded) comes with its localPath.
     */
    fun queryNetFirmware(type: String) {
        deviceType = type
        viewModelScope.launch {
            val sn = TS004Repository.getDeviceInfo()?.data?.sn ?: ""
            val offer = queryCloud(type, sn)
            if (offer.isFailure) {
                failLD.postValue(true)
                return@launch
            }
            val data = offer.getOrNull()
            val version = TS004Repository.getVersion()?.data?.firmware
            if (data == null || (version != null && VersionTool.toVersionInt(data.version) <= VersionTool.toVersionInt(version))) {
                firmwareDataLDList.postValue(emptyMap())
                return@launch
            }
            val saved = try {
                Gson().fromJson(SharedManager.getLocalFirmwareFromNet(type), FirmwareData::class.java)
            } catch (e: JsonSyntaxException) {
                null
            }
            if (saved != null && saved.version == data.version) {
                data.localPath = saved.localPath
            }
            firmwareDataLDList.postValue(mapOf(type to data))
        }
    }

    /**
     * Checks the connected device against the cloud and, when a newer package is offered, downloads it.
     * [isTS004]: the monocular, else the TC007.
     */
    fun queryFirmware(isTS004: Boolean) {
        deviceType = if (isTS004) "TS004" else "TC007"
        viewModelScope.launch {
            val sn: String?
            val version: String?
            if (isTS004) {
                sn = TS004Repository.getDeviceInfo()?.data?.sn
                version = TS004Repository.getVersion()?.data?.firmware
            } else {
                val product = TC007Repository.getProductInfo()
                sn = product?.ProductSN
                version = product?.getVersionStr()
            }
            if (sn == null || version == null) {
                failLD.postValue(true)
                return@launch
            }
            val offer = queryCloud(deviceType, sn)
            if (offer.isFailure) {
                failLD.postValue(false)
                return@launch
            }
            val data = offer.getOrNull()
            if (data == null || VersionTool.toVersionInt(data.version) <= VersionTool.toVersionInt(version)) {
                firmwareDataLD.postValue(null)
                return@launch
            }
            download(data)
        }
    }

    /**
     * Downloads the package [data] offered for the device [sn] to the file of the last query's type.
     */
    fun downUrl(data: FirmwareData, sn: String) {
        viewModelScope.launch {
            val offered = if (data.downUrl.isNullOrEmpty()) queryCloud(deviceType, sn).getOrNull() else data
            if (offered == null) {
                failLD.postValue(false)
                return@launch
            }
            download(offered)
        }
    }

    private suspend fun download(data: FirmwareData) {
        val file = firmwareFile(deviceType)
        val isSuccess = DownloadTool.download(data.downUrl ?: "", file) { _: Long, _: Long -> }
        if (!isSuccess || !file.isFile) {
            failLD.postValue(false)
            return
        }
        data.localPath = file.absolutePath
        SharedManager.saveLocalFirmwareFromNet(deviceType, Gson().toJson(data))
        firmwareDataLD.postValue(data)
    }

    private fun firmwareFile(type: String): File = when (type) {
        "TS004" -> FileConfig.getTS004FirmwareFile(false)
        "TS004Pro" -> FileConfig.getTS004ProFirmwareFile(false)
        else -> FileConfig.getTC007FirmwareFile(false)
    }

    /**
     * What the cloud (the account server) offers for [type] and the device [sn]: the package, or null when it
     * offers none; a failure when it cannot be asked or does not answer 2000.
     */
    private suspend fun queryCloud(type: String, sn: String): Result<FirmwareData?> = suspendCancellableCoroutine { continuation ->
        val params = RequestParams()
        params.addBodyParameter("productType", type)
        params.addBodyParameter("sn", sn)
        HttpProxy.instant.post(UrlConstant.BASE_URL + "api/v1/firmware/latest", false, params, object : IResponseCallback {
            override fun onResponse(response: String) {
                val bean = ResponseBean.convertCommonBean(response, null)
                val result = if (bean.code != 2000) {
                    Result.failure(IllegalStateException("code ${bean.code}"))
                } else {
                    try {
                        Result.success(Gson().fromJson(bean.data, FirmwareData::class.java)?.takeIf { !it.version.isNullOrEmpty() })
                    } catch (e: JsonSyntaxException) {
                        Result.failure(e)
                    }
                }
                if (continuation.isActive) continuation.resume(result)
            }

            override fun onFail(e: Exception?) {
                if (continuation.isActive) continuation.resume(Result.failure(e ?: IllegalStateException()))
            }

            override fun onFail(message: String?, errorCode: String?) {
                if (continuation.isActive) continuation.resume(Result.failure(IllegalStateException("$errorCode $message")))
            }
        })
    }
}
