/*
 * Reads and writes engine storage areas: writeFile picks a file type and calls advFileWrite, while
 * every read path goes through exportFile, which has the engine dump an area into a fresh cache
 * file, polls until it has data, returns its bytes and deletes it. writeFile and readFile run on
 * the IO dispatcher; getManageInfo blocks its caller and parses the exported bytes as ManageInfo
 * JSON.
 */
package com.dorritro.lib.ac020.extension

import android.os.SystemClock
import com.blankj.utilcode.util.Utils
import com.elvishew.xlog.XLog
import com.gartelor.ac020library.IrcamEngine
import com.gartelor.ac020library.bean.CommonParams
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dorritro.lib.ac020.bean.ManageInfo
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @Description: 写文件
 */
suspend fun IrcamEngine.writeFile(filePath: CommonParams.SdFilePath, byteArray: ByteArray) = withContext(Dispatchers.IO) {
    // Only WHOLE_DATA is written as a normal file; every other path is treated as calibration
    // data.
    val type = if (filePath == CommonParams.SdFilePath.WHOLE_DATA) {
        CommonParams.SingleFileType.NORMAL_FILE
    } else{
        CommonParams.SingleFileType.CALIBRATION_FILE
    }
    //TODO len 是原文件的长度还是加密后的长度
    advFileWrite(filePath, byteArray,byteArray.size.toLong(), type) { }
}

/**
 * @Description: 读文件
 */
suspend fun IrcamEngine.readFile(filePath: CommonParams.SdFilePath) = withContext(Dispatchers.IO) {
    return@withContext exportFile(filePath)
}

/**
 * @Description: 从机芯 SECD_CALI_DATA_OEM 区读取管理信息 json
 */
fun IrcamEngine.getManageInfo(): ManageInfo? {
    var byteArray: ByteArray = exportFile(CommonParams.SdFilePath.SECD_CALI_DATA_OEM)?: return null
    // 找到数组中第一个为 0 的索引，然后过滤之后的数据；没有 0 时取全部数据
    val index = byteArray.indexOfFirst { it == 0.toByte() }.let { if (it < 0) byteArray.size else it }
    if (index == 0){
        XLog.e("IrcamEngine.getManageInfo() 这个设备还没写号")
        return null
    }
    byteArray = byteArray.copyOfRange(0,index)

    try {
        val manageInfo = Gson().fromJson(String(byteArray),ManageInfo::class.java)
        XLog.i("TC001 Max SN = ${manageInfo.sn}")
        return manageInfo
    } catch (e: JsonSyntaxException){
        XLog.e("IrcamEngine.getManageInfo() json 解析异常: ${e.message}")
        return null
    }
}

//用来导出从机配置
fun IrcamEngine.exportFile(filePath: CommonParams.SdFilePath): ByteArray? {
    val cacheDir = File(Utils.getApp().cacheDir,"TC001MaxCache")
    if (!cacheDir.exists()){
        if (!cacheDir.mkdirs()){
            XLog.e("IrcamEngine.exportFile(${filePath.name}) 创建缓存目录失败！")
            return null
        }
    }
    // A millisecond timestamp keeps cache files apart for calls not started in the same
    // millisecond.
    val cacheFile = File(cacheDir,"Cache${System.currentTimeMillis()}.bin")
    if (!cacheFile.exists()){
        if (!cacheFile.createNewFile()){
            XLog.e("IrcamEngine.exportFile(${filePath.name}) 创建缓存文件失败！")
            return null
        }
    }
    // Any non-zero result is a failure.
    val result: Int = advFileRead(filePath, cacheFile.absolutePath) { }
    if (result != 0) {
        XLog.e("IrcamEngine.exportFile(${filePath.name}) 从机芯导出文件失败！返回值：$result")
        cacheFile.delete()
        return null
    }
    // The file can still be empty after advFileRead returns, so wait 100 ms then poll up to ten
    // more times, about 1.1 s at most.
    SystemClock.sleep(100)
    for (i in 0..9){
        if (cacheFile.length() == 0L){
            SystemClock.sleep(100)
        } else {
            break
        }
    }
    if (cacheFile.length() == 0L){
        XLog.w("IrcamEngine.exportFile(${filePath.name}) 从机芯导出的数据为空！")
        cacheFile.delete()
        return null
    }
    // Bytes are read before the cache file is deleted.
    val array = cacheFile.readBytes()
    cacheFile.delete()
    return array
}
