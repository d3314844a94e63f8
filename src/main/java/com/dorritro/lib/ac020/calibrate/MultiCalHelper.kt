/*
 * Keeps the state for a multi-point NUC-T calibration in one singleton. init loads the high and
 * low gain tau tables from assets and reads the default NUC-T data from the camera engine. Callers
 * then add measured temperatures with addOneTemp, and calculate turns the tau table, default data
 * and three temperatures for one gain into new bytes through LibIRTempAC020. reset writes the
 * default data back for the current gain and disables the NUC-T second-calibration flag, and
 * release drops all state.
 */
package com.dorritro.lib.ac020.calibrate

import android.annotation.SuppressLint
import com.blankj.utilcode.util.Utils
import com.gartelor.ac020library.bean.CommonParams
import com.gartelor.ac020library.bean.IrcmdError
import com.gartelor.irutilslibrary.LibIRTempAC020
import com.dorritro.lib.ac020.IrAc020Helper
import com.dorritro.lib.ac020.extension.readFile
import com.dorritro.lib.ac020.extension.writeFile
import com.dorritro.lib.ac020.extension.getIsHighGain
import com.dorritro.lib.ac020.extension.small2ShortArray
import com.dorritro.lib.ac020.extension.toSmallByteArray
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 多点校正助手.
 */
object MultiCalHelper {

    private const val ASSETS_PATH_TAU_HIGH = "V302_5011_3m_high.bin"
    private const val ASSETS_PATH_TAU_LOW = "V302_5011_3m_low.bin"

    /** 高增益 tau 表数据. */
    private var tauTableHigh: ByteArray? = null
    /** 低增益 tau 表数据. */
    private var tauTableLow: ByteArray? = null
    /**
     * Default NUC-T data; stays null when the camera engine is null or the read returns null.
     */
    private var defaultNucTHigh: ShortArray? = null
    private var defaultNucTLow: ShortArray? = null
    /**
     * Created by init, so temperatures added before init, or after release, are dropped.
     */
    private var highTempList: ArrayList<Float>? = null
    private var lowTempList: ArrayList<Float>? = null

    /**
     * @return 是否成功初始化. (读 assets 数据失败时返回 false)
     */
    suspend fun init(): Boolean = withContext(Dispatchers.IO) {
        // If either asset fails, init returns false before the NUC-T data and lists are set.
        try {
            tauTableHigh = Utils.getApp().assets.open(ASSETS_PATH_TAU_HIGH).use { it.readBytes() }
            tauTableLow = Utils.getApp().assets.open(ASSETS_PATH_TAU_LOW).use { it.readBytes() }
        } catch (e: IOException) {
            return@withContext false
        }
        defaultNucTHigh = IrAc020Helper.irCamEngine?.readFile(CommonParams.SdFilePath.DEFAULT_DATA_NUC_T_HIGH)?.small2ShortArray()
        defaultNucTLow = IrAc020Helper.irCamEngine?.readFile(CommonParams.SdFilePath.DEFAULT_DATA_NUC_T_LOW)?.small2ShortArray()
        // Each init replaces the lists, discarding temperatures added earlier.
        highTempList = ArrayList(3)
        lowTempList = ArrayList(3)
        return@withContext true
    }

    /**
     * 添加一个真实的实时温度值.
     */
    fun addOneTemp(isHigh: Boolean, temp: Float) {
        if (isHigh) {
            highTempList?.add(temp)
        } else {
            lowTempList?.add(temp)
        }
    }

    @SuppressLint("SuspiciousIndentation")
    suspend fun reset(): Boolean = withContext(Dispatchers.IO) {
        // The init result is ignored here; a failed load shows up as null defaults below, making
        // reset return false.
        if (defaultNucTHigh == null)
            init()

        // The current gain picks both the default data and the target file path.
        val isHigh = (IrAc020Helper.irCmdEngine?.getIsHighGain() ?: return@withContext false)
        val defaultNucT: ShortArray = (if (isHigh) defaultNucTHigh else defaultNucTLow) ?: return@withContext false
        val defaultNucTShortArray: ByteArray = defaultNucT.toSmallByteArray() ?: return@withContext false

        val path = if (isHigh) CommonParams.SdFilePath.SECD_CALI_DATA_NUC_T_HIGH else CommonParams.SdFilePath.SECD_CALI_DATA_NUC_T_LOW
        // The flag is set only if the write returns 0, and both steps must succeed for true.
        return@withContext IrAc020Helper.irCamEngine?.writeFile(path, defaultNucTShortArray) == 0 &&
                IrAc020Helper.irCmdEngine?.advSecondCaliFlagSet(CommonParams.AdvSecondCalibFlagStatus.ADV_SECOND_CALI_FLAG_NUC_T, CommonParams.BasicEnableStatus.BASIC_DISABLE) == IrcmdError.IRCMD_SUCCESS
    }

    fun calculate(isHigh: Boolean): ByteArray? {
        val table: ByteArray = (if (isHigh) tauTableHigh else tauTableLow) ?: return null     //tau表
        val defaultNucT: ShortArray = (if (isHigh) defaultNucTHigh else defaultNucTLow) ?: return null //原始校正参数
        val curNucT = ShortArray(16384) //校正结果
        val tempList = (if (isHigh) highTempList else lowTempList) ?: return null
        // At least three temperatures are needed; any beyond the third are ignored.
        if (tempList.size < 3)
            return null

        // All three rows hold the same five environment values.
        val nuc_enviroment = arrayOf(
            floatArrayOf(0.25f, 1f, 0.45f, 25f, 25f),
            floatArrayOf(0.25f, 1f, 0.45f, 25f, 25f),
            floatArrayOf(0.25f, 1f, 0.45f, 25f, 25f)
        )
        //多点校正时标定环境点信息和低、高档目标校正点温度可能不一样（需根据实际情况设置）
        //需要传递给tau表生成函数进行两侧tau表内插
        val square_points = arrayOf(
            floatArrayOf(tempList[0], if (isHigh) 20f else 100f, 9010f),
            floatArrayOf(tempList[1], if (!isHigh) 150f else 100f, 9010f),
            floatArrayOf(tempList[2], if (isHigh) 150f else 400f, 9010f)
        )
        // Row i pairs tempList[i] with a target of 20, 100, 150 for high gain or 100, 150, 400 for
        // low gain; any non-zero return yields null.
        if (0 != LibIRTempAC020.multiPointOnlyNucTCalibration(table, defaultNucT, curNucT, nuc_enviroment, square_points))
            return null

        // curNucT holds the 16384 values filled by the library call; the conversion may itself
        // return null.
        return curNucT.toSmallByteArray()
    }

    fun release() {
        tauTableHigh = null
        tauTableLow = null
        defaultNucTHigh = null
        defaultNucTLow = null
        // After release, calculate returns null until init runs again.
        highTempList?.clear()
        highTempList = null
        lowTempList?.clear()
        lowTempList = null
    }
}
