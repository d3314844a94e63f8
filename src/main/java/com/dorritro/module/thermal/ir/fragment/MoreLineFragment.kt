/*
 * Runs the firmware-upgrade part of the More screen for devices of DeviceLineType. initView
 * records the connected device type and registers an UpgradeTCPoxy with UpgradeManager. The
 * manager then calls that proxy for the context, firmware folder, package name, hardware type and
 * current version, and reports through it when unzipping is done, whether new firmware exists, and
 * when to start installing. After unzipping or a line-device connection, initFirmwareUpgrade
 * readies the device-specific helper and tells the manager a device is present; tapping the
 * firmware row does the same and then starts the check. currentDevice is the state every proxy
 * callback switches on.
 */
package com.dorritro.module.thermal.ir.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.CompoundButton

import androidx.lifecycle.lifecycleScope

import com.elvishew.xlog.XLog
import com.dorritro.lib.ac020.Ac020UpgradeHelper
import com.dorritro.lib.ac020.IrAc020Helper
import com.dorritro.lib.core.config.FileConfig
import com.dorritro.lib.core.device.DeviceAllType
import com.dorritro.lib.core.device.DeviceLineType
import com.dorritro.lib.core.device.toLine
import com.dorritro.lib.core.dialog.TipDialog
import com.dorritro.lib.core.tools.DeviceTools
import com.dorritro.libhik.util.HikHelper
import com.dorritro.module.thermal.ir.R
import com.dorritro.module.thermal.ir.activity.IRMainActivity
import com.dorritro.module.thermal.ir.databinding.FragmentMoreLineBinding
import com.dorritro.module.thermal.ir.databinding.IncludeMoreBaseBinding
import com.dorritro.upgrademodel.UpgradeManager
import com.dorritro.upgrademodel.UpgradeTCPoxy
import com.dorritro.upgrademodel.utils.DeviceType
import com.dorritro.upgrademodel.utils.UpgradeState
import com.dorritro.upgrademodel.utils.ULog

import java.io.File

import kotlinx.coroutines.launch

class MoreLineFragment : MoreBaseFragment<FragmentMoreLineBinding>(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    override fun initContentLayoutId(): Int = R.layout.fragment_more_line
    /**
     * Always false here, so the shared base fragment treats this screen as the line-device
     * variant.
     */
    override val isTC007: Boolean = false
    /**
     * Hands the base class the included common layout so it can wire the shared rows itself.
     */
    override val baseBinding: IncludeMoreBaseBinding
        get() = binding.includeBase

    /**
     * Set from the debug-firmware switch, which initView hides.
     */
    private var isLockFirmware = false

    /**
     * Read by the proxy callbacks at call time, so whatever value it holds when the manager asks
     * decides the hardware type, version and upgrade path.
     */
    private var currentDevice: DeviceLineType = DeviceLineType.UNKNOWN

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.clFirmware.setOnClickListener(this)
        binding.includeBase.tvCorrectDual.visibility = if (DeviceTools.isDoubleLightConnect()) View.VISIBLE else View.GONE

        binding.switchDebugFirmware.visibility = View.GONE
        binding.switchDebugFirmware.setOnCheckedChangeListener(this)

        // Must run before initFirmwareLib, because the manager may query getHwType and
        // getFwVersion right after registration.
        currentDevice = DeviceTools.getConnectType()

        initFirmwareLib()
    }

    private fun initFirmwareLib() {
        XLog.i("MoreFragment 初始化固件升级库")
        // Registers the callbacks for the TC upgrade flow; the second argument is passed as false.
        UpgradeManager.init(DeviceType.TC, false, object : UpgradeTCPoxy {
            override fun getApplicationContext(): Context {
                return requireContext().applicationContext
            }

            // Device helpers are prepared only after the package is unpacked, and the result flag
            // is not checked, so a failed unzip still proceeds.
            override fun unZipFirmwareResult(result: Boolean) {
                XLog.i("MoreFragment 固件升级库 解压缩完毕")
                initFirmwareUpgrade()
            }

            override fun getFirmwarePath(): String {
                return FileConfig.getLineFirmwareDir().absolutePath
            }

            override fun getFirmwareName(): String {
                return FIRMWARE_NAME
            }

            override fun getHwType(): String {
                // Only TC001_MAX and TC002C_DUO get a non-empty hardware type; every other type
                // returns "", so the manager has no hardware match for them.
                val hwType = when (currentDevice) {
                    DeviceLineType.UNKNOWN -> ""
                    DeviceLineType.TC001 -> ""
                    DeviceLineType.TS001 -> ""
                    DeviceLineType.TC001_PLUS -> ""
                    DeviceLineType.TC001_MAX -> "TC001Max"
                    DeviceLineType.TC002C_DUO -> "TC002CDuo"
                    DeviceLineType.M256 -> ""
                }
                XLog.i("MoreFragment 固件升级库 hwType = $hwType")
                return hwType
            }

            override fun getFwVersion(): String {
                val fwVersion = when (currentDevice) {
                    DeviceLineType.UNKNOWN -> "V-.--"
                    DeviceLineType.TC001 -> "V-.--"
                    DeviceLineType.TS001 -> "V-.--"
                    DeviceLineType.TC001_PLUS -> "V-.--"
                    // Firmware older than V1.01.000 is reported as the placeholder "V-.--". For
                    // example, "V1.00.050" is smaller, so "V-.--" is returned, while "V1.02.000"
                    // is returned as is.
                    DeviceLineType.TC001_MAX -> {
                        if (isSmallThan(IrAc020Helper.getFirmwareVersion(), "V1.01.000")) {
                            "V-.--"
                        } else {
                            // A null version is never "smaller" in isSmallThan, so it reaches this
                            // branch and falls back to "V-.--".
                            IrAc020Helper.getFirmwareVersion() ?: "V-.--"
                        }
                    }
                    DeviceLineType.TC002C_DUO -> HikHelper.getFirmwareVer()
                    DeviceLineType.M256 -> "V-.--"
                }
                XLog.i("MoreFragment 固件升级库 获取当前固件版本：$fwVersion")
                return fwVersion
            }

            /**
             * Compares version strings of the form "V1.01.000" on the characters between the
             * leading "V" and the last digit; true when [version] is the lower one.
             */
            private fun isSmallThan(version: String?, other: String): Boolean {
                // Null input, or either string shorter than 9 characters, returns false, meaning
                // "not older".
                if (version != null && version.length >= 9 && other.length >= 9) {
                    // Checks indices 1 to 7 and stops at the first difference. For "V1.00.050"
                    // against "V1.01.000", index 4 holds '0' against '1', so the result is true;
                    // the character at index 8 is never compared.
                    for (i in 1 until 8) {
                        if (version[i] != other[i]) {
                            return version[i] < other[i]
                        }
                    }
                }
                return false
            }

            override fun getFirmwareDescription(): String {
                return getString(R.string.tc002c_duo_firmware_tips)
            }

            override fun showNewFirmware(result: Boolean) {
                // Drives both this screen's firmware dot and, when hosted by IRMainActivity, the
                // red dot on its More tab.
                binding.viewFirmwarePoint.visibility = if (result) View.VISIBLE else View.GONE
                (activity as? IRMainActivity)?.setMoreRedPoint(result)
            }

            override fun showUpdateDialog(ownVersion: String) {
                XLog.i("MoreFragment 固件升级库 showUpdateDialog($ownVersion)")
            }

            override fun startUpgrade(file: File) {
                XLog.i("MoreFragment 固件升级库 startUpgrade(${file.name})")
                when (currentDevice) {
                    DeviceLineType.UNKNOWN -> { }
                    DeviceLineType.TC001 -> { }
                    DeviceLineType.TS001 -> { }
                    DeviceLineType.TC001_PLUS -> { }
                    DeviceLineType.TC001_MAX -> {
                        // Maps helper progress onto manager states. A negative value means failed
                        // and is reported as 0. A value of 100 or more means complete. Anything
                        // else, such as 42, is sent as INSTALLING at 42F.
                        Ac020UpgradeHelper.firmwareUp(file) { progress ->
                            Log.i("TopInfrared_LOG", "升级进度：${progress}")
                            if (progress < 0) {
                                UpgradeManager.onUpgradeProgress(0F, UpgradeState.INSTALLATION_FAILED, "")
                            } else if (progress >= 100) {
                                UpgradeManager.onUpgradeProgress(100F, UpgradeState.INSTALLATION_COMPLETE, "")
                            } else {
                                UpgradeManager.onUpgradeProgress(progress.toFloat(), UpgradeState.INSTALLING, "")
                            }
                        }
                    }
                    DeviceLineType.TC002C_DUO -> {
                        // The Hik upgrade runs inside a lifecycle coroutine, so it is cancelled
                        // when the fragment's lifecycle is destroyed.
                        lifecycleScope.launch {
                            HikHelper.firmwareUp(file) { progress ->
                                lifecycleScope.launch {
                                    if (progress < 0) {
                                        UpgradeManager.onUpgradeProgress(0F, UpgradeState.INSTALLATION_FAILED, "")
                                    } else if (progress >= 100) {
                                        UpgradeManager.onUpgradeProgress(100F, UpgradeState.INSTALLATION_COMPLETE, "")
                                    } else {
                                        UpgradeManager.onUpgradeProgress(progress.toFloat(), UpgradeState.INSTALLING, "")
                                    }
                                }
                            }
                        }
                    }
                    DeviceLineType.M256 -> { }
                }
            }
        })
        // Routes upgrade-library logs to Logcat. Levels 1 to 4 map to debug, info, warn and error,
        // and any other level goes to verbose. A null tag or message is replaced with the text
        // "null".
        ULog.setTLogListener { level, prefix, info ->
            when (level) {
                1 -> Log.d(prefix ?: "null", info ?: "null")
                2 -> Log.i(prefix ?: "null", info ?: "null")
                3 -> Log.w(prefix ?: "null", info ?: "null")
                4 -> Log.e(prefix ?: "null", info ?: "null")
                else -> Log.v(prefix ?: "null", info ?: "null")
            }
        }
    }

    private fun initFirmwareUpgrade() {
        when (currentDevice) {
            DeviceLineType.UNKNOWN -> { }
            DeviceLineType.TC001 -> { }
            DeviceLineType.TS001 -> { }
            DeviceLineType.TC001_PLUS -> { }
            // The manager is told a device is present only from the helper's init callback, after
            // the device is ready.
            DeviceLineType.TC001_MAX -> {
                IrAc020Helper.init {
                    UpgradeManager.onDeviceState(true)
                }
            }
            DeviceLineType.TC002C_DUO -> {
                lifecycleScope.launch {
                    // Checked before requireContext, which throws if the fragment is no longer
                    // attached when the coroutine runs.
                    if (isAdded) {
                        HikHelper.init(requireContext())
                        HikHelper.waitDeviceInit()
                        UpgradeManager.onDeviceState(true)
                    }
                }
            }
            DeviceLineType.M256 -> { }
        }
    }

    /**
     * Only line devices update the state. The new type is stored before initFirmwareUpgrade so it
     * picks the right helper.
     */
    override fun connected(device: DeviceAllType) {
        if (device.isLine()) {
            currentDevice = device.toLine()
            initFirmwareUpgrade()
            binding.includeBase.tvCorrectDual.visibility = if (DeviceTools.isDoubleLightConnect()) View.VISIBLE else View.GONE
        }
    }

    override fun disConnected(device: DeviceAllType) {
        if (device.isLine()) {
            // Resetting to UNKNOWN makes later proxy queries return the placeholder version and an
            // empty hardware type.
            currentDevice = DeviceLineType.UNKNOWN
            UpgradeManager.onDeviceState(false)
            binding.viewFirmwarePoint.visibility = View.GONE
            binding.includeBase.tvCorrectDual.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.clFirmware -> {
                // With no device connected, a dismissible notice is shown and no upgrade work
                // starts.
                if (!DeviceTools.isConnect(false, false)) {
                    TipDialog.Builder(requireContext())
                        .setMessage(R.string.device_disconnect)
                        .setPositiveListener(R.string.app_got_it) { }
                        .setCanceled(true)
                        .create().show()
                    return
                }
                when (currentDevice) {
                    DeviceLineType.UNKNOWN -> { }
                    DeviceLineType.TC001_MAX -> {
                        // The row stays disabled until the helper's init callback runs, so
                        // repeated taps can't stack inits. The device state is set again before
                        // startTcFirmware because the manager needs a present device to check.
                        v.isEnabled = false
                        IrAc020Helper.init {
                            UpgradeManager.onDeviceState(true)
                            UpgradeManager.startTcFirmware()
                            v.isEnabled = true
                        }
                    }
                    DeviceLineType.TC002C_DUO -> {
                        lifecycleScope.launch {
                            if (isAdded) {
                                // Re-enabling happens only after waitDeviceInit returns inside
                                // this coroutine. If the coroutine is cancelled first, the row
                                // stays disabled until the view is rebuilt.
                                v.isEnabled = false
                                HikHelper.init(requireContext())
                                HikHelper.waitDeviceInit()
                                UpgradeManager.onDeviceState(true)
                                UpgradeManager.startTcFirmware()
                                v.isEnabled = true
                            }
                        }
                    }
                    else -> {
                        // Types without a helper, including TC001 and M256, go straight to the
                        // check. Their hardware type is empty and their version is "V-.--".
                        UpgradeManager.onDeviceState(true)
                        UpgradeManager.startTcFirmware()
                    }
                }
            }
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        super.onCheckedChanged(buttonView, isChecked)
        when (buttonView) {
            binding.switchDebugFirmware -> {
                isLockFirmware = isChecked
                // Re-runs device preparation only while a device is connected; the new flag value
                // is stored either way.
                if (DeviceTools.isConnect(isAutoRequest = false)) {
                    initFirmwareUpgrade()
                }
            }
        }
    }

    companion object {
        /**
         * Returned from getFirmwareName as the package file the manager looks for in the
         * line-firmware folder.
         */
        private const val FIRMWARE_NAME = "LineFirmwareV1.00.000.zip"
    }
}
