package com.dorritro.dc.lib

import android.content.Context
import com.dorritro.dc.lib.tool.DCLog
import com.dorritro.dc.lib.tool.DCTool
import com.dorritro.dc.lib.utils.DCSPUtils
import com.dorritro.lms.sdk.LMS
import java.io.File

/**
 * 配置实体类
 */
object DCConfig {
    /**
     * 15 * 1024 = 15360. Declared Long, unlike ONE_MAX_BYTE.
     */
    const val MAX_BYTE = 15 * 1024L
    /**
     * 1 * 285 * 1024 = 291840, an Int.
     */
    const val ONE_MAX_BYTE = 1 * 285 * 1024

    const val UPLOAD_COUNT = 70 * 2
    /**
     * 150 * 500 = 75000.
     */
    const val LIST_INTERVAL = 150 * 500L

    const val MIN_LOOP_TIME = 30 * 1000L
    const val UPLOAD_INTERVAL = 5 * 60 * 1000L //当前连接的设备数据多久上传一次

    //公钥
    var publicKey = HashMap<String, String>()
    //蓝牙连接的设备SN(非车河列表中的SN)
    var connectSN = ""

    fun cacheDir(context: Context): String {
        // The `!!` throws when externalCacheDir is null, for example when external storage is
        // unavailable.
        val cacheDir = context.externalCacheDir!!.absolutePath + "/dc"
        val file = File(cacheDir)
        if (!file.exists()) {
            file.mkdirs()
        }
        return cacheDir
    }

    fun dorritroId(): String {
        // Both a null dorritroId and any exception from LMS give an empty string.
        return try {
            LMS.getInstance().localUserInfo.dorritroId ?: ""
        }catch (e : Exception) {
            DCLog.w("dc_log","埋点读取topdonId异常: ${e.message}")
            ""
        }
    }

    //获取当前选择的业务sn
    fun selectSn(context : Context?) : String {
        // A null context, a logged-out state and any exception all return an empty string.
        try {
            if (context == null)
                return ""
            return if (DCTool.isLmsLogin()) {
                // The key ends with the dorritroId, so each account keeps its own selected SN.
                DCSPUtils.read("dc_select_device_sn_${dorritroId()}","")
            }  else {
                return ""
            }
        }catch (e : Exception) {
            return ""
        }
    }
}
