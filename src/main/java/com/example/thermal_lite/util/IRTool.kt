package com.example.thermal_lite.util

import com.example.thermal_lite.camera.CameraPreviewManager
import com.example.thermal_lite.camera.DeviceIrcmdControlManager
import com.gartelor.ac020library.bean.CommonParams
import com.gartelor.ac020library.bean.IrcmdError

/**
 * The lite camera's commands used by the lite screens, on the command engine of the open camera.
 * Without an open camera they do nothing.
 */
object IRTool {

    private val engine
        get() = DeviceIrcmdControlManager.getInstance().ircmdEngine

    /** 自动快门开关 */
    fun setAutoShutter(isEnable: Boolean) {
        engine?.basicAutoFFCStatusSet(if (isEnable) CommonParams.AutoFFCStatus.AUTO_FFC_ENABLE else CommonParams.AutoFFCStatus.AUTO_FFC_DISABLED)
    }

    /** 打一次快门 */
    fun setOneShutter() {
        engine?.basicFFCUpdate()
    }

    /** 手动快门 */
    fun basicShutterManualAction() {
        engine?.basicFFCUpdate()
    }

    /** @return 自动快门是否开启 */
    suspend fun autoStart(): Boolean {
        val status = IntArray(1)
        return engine?.basicAutoFFCStatusGet(status) == IrcmdError.IRCMD_SUCCESS && status[0] == 1
    }

    /**
     * 测温模式：-1 自动切换增益，0 低增益，1 高增益。
     */
    fun basicGainSet(temperatureMode: Int) {
        if (temperatureMode == -1) {
            CameraPreviewManager.getInstance().setAutoSwitchGainEnable(true)
            return
        }
        CameraPreviewManager.getInstance().setAutoSwitchGainEnable(false)
        engine?.basicGainSet(if (temperatureMode == 0) CommonParams.GainStatus.LOW_GAIN else CommonParams.GainStatus.HIGH_GAIN)
    }

    /** 对比度 0-100 */
    fun basicGlobalContrastLevelSet(level: Int) {
        engine?.basicGlobalContrastLevelSet(level)
    }

    /** 镜像 */
    fun basicMirrorAndFlipStatusSet(isMirror: Boolean) {
        engine?.basicMirrorAndFlipStatusSet(if (isMirror) CommonParams.MirrorFlipType.ONLY_MIRROR else CommonParams.MirrorFlipType.NO_MIRROR_OR_FLIP)
    }
}
