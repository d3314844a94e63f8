/*
 * Shows the settings panel for a TC007 device on top of MoreBaseFragment, with the device's
 * firmware version and a firmware update flow. The connection state comes from WebSocketProxy at
 * start-up and from the connected/disConnected callbacks, and refresh07Connect turns it into the
 * binding flag and the version text. Tapping the firmware row either reuses the cached
 * firmwareDataLD value or asks FirmwareViewModel to query. The two LiveData observers close the
 * loading dialog and then show a toast or the update dialog. Confirming an update sends a local
 * firmware file to the device, and a failed send or a failed download offers a retry that calls
 * the same step again.
 */
package com.dorritro.module.thermal.ir.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.elvishew.xlog.XLog
import com.dorritro.lib.core.BaseApplication
import com.dorritro.lib.core.config.FileConfig
import com.dorritro.lib.core.device.DeviceAllType
import com.dorritro.lib.core.dialog.ConfirmSelectDialog
import com.dorritro.lib.core.dialog.FirmwareUpDialog
import com.dorritro.lib.core.dialog.TipDialog
import com.dorritro.lib.core.http.tool.DownloadTool
import com.dorritro.lib.core.repository.TC007Repository
import com.dorritro.lib.core.socket.WebSocketProxy
import com.dorritro.lib.core.viewmodel.FirmwareViewModel
import com.dorritro.lms.sdk.weiget.TToast
import com.dorritro.module.thermal.ir.R
import com.dorritro.module.thermal.ir.databinding.FragmentMoreTc07Binding
import com.dorritro.module.thermal.ir.databinding.IncludeMoreBaseBinding
import com.dorritro.module.user.dialog.DownloadProDialog
import com.dorritro.module.user.dialog.FirmwareInstallDialog
import kotlinx.coroutines.launch
import java.io.File

class MoreTC07Fragment : MoreBaseFragment<FragmentMoreTc07Binding>(), View.OnClickListener {

    override val isTC007: Boolean = true

    override val baseBinding: IncludeMoreBaseBinding
        get() = binding.includeBase

    override fun initContentLayoutId(): Int {
        return R.layout.fragment_more_tc07
    }

    private val firmwareViewModel: FirmwareViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.tvTc07DeviceInfo.setOnClickListener(this)
        binding.clTc07Firmware.setOnClickListener(this)

        // The dual-correction entry from the shared base layout does not apply here, so it is
        // hidden.
        binding.includeBase.tvCorrectDual.visibility = View.GONE
        // The firmware row is shown only on Android 10 (API 29) and above, so on older systems the
        // update flow cannot be started from this screen.
        binding.clTc07Firmware.visibility = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) View.VISIBLE else View.GONE

        // Sets the initial state from the proxy's current connection type, so the view is correct
        // before any connect or disconnect callback arrives.
        refresh07Connect(WebSocketProxy.getInstance().connectType == DeviceAllType.TC007)

        // A null result means no newer firmware, so the update dot is hidden and a "latest
        // version" toast is shown. A non-null result shows the dot and opens the update dialog.
        // The loading dialog opened in onClick is dismissed in both cases.
        firmwareViewModel.firmwareDataLD.observe(this) {
            binding.viewTc07FirmwarePoint.visibility = if (it != null) View.VISIBLE else View.GONE
            dismissLoadingDialog()
            if (it == null) {
                TToast.shortToast(requireContext(), R.string.setting_firmware_update_latest_version)
            }
            else {
                showFirmwareUpDialog(it)
            }
        }
        // The boolean selects the message: true shows the bind error and false shows the generic
        // HTTP error. The dot is hidden either way.
        firmwareViewModel.failLD.observe(this) {
            dismissLoadingDialog()
            TToast.shortToast(requireContext(), if (it) R.string.upgrade_bind_error else R.string.http_code_z5000)
            binding.viewTc07FirmwarePoint.visibility = View.GONE
        }
    }


    /**
     * Events for other device types are ignored, and so are those in disConnected.
     */
    override fun connected(device: DeviceAllType) {
        if (device == DeviceAllType.TC007) {
            refresh07Connect(true)
        }
    }

    override fun disConnected(device: DeviceAllType) {
        if (device == DeviceAllType.TC007) {
            refresh07Connect(false)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.tvTc07DeviceInfo) {
            // Opens the device information screen only while the active connection is a TC007;
            // otherwise the tap does nothing.
            if (WebSocketProxy.getInstance().connectType == DeviceAllType.TC007) {
                ARouter.getInstance().build("/user/device_information").withBoolean("IS_TC007", true).navigation(requireContext())
            }
        }
        else if (v == binding.clTc07Firmware) {
            // If an earlier query left firmware data cached, the dialog opens without a network
            // call. When the value is null, including after a "latest version" result, each tap
            // queries again.
            firmwareViewModel.firmwareDataLD.value?.let {
                showFirmwareUpDialog(it)
            } ?: let {
                XLog.i("TC007 固件升级 - 点击查询")
                showLoadingDialog(R.string.tip_loading)
                firmwareViewModel.queryFirmware(false)
            }
        }
    }

    /**
     * When connected, the version is fetched in a lifecycle-bound coroutine and shown as the label
     * followed by "V" and the version string. A null product info gives only a toast. When
     * disconnected, the text falls back to the bare label.
     */
    private fun refresh07Connect(isConnect: Boolean) {
        binding.hasConnect = isConnect
        if (isConnect) {
            lifecycleScope.launch {
                val productInfoBean = TC007Repository.getProductInfo()
                if (productInfoBean == null) {
                    TToast.shortToast(requireContext(), R.string.operation_failed_tips)
                }
                else {
                    binding.tvTc07FirmwareVersion.text = getString(R.string.setting_firmware_update_version) + "V" + productInfoBean.getVersionStr()
                }
            }
        }
        else {
            binding.tvTc07FirmwareVersion.setText(R.string.setting_firmware_update_version)
        }
    }

    /**
     * The confirm action installs the file returned by getTC007FirmwareFile(false) directly; it
     * does not download anything first.
     */
    private fun showFirmwareUpDialog(firmwareData: FirmwareViewModel.FirmwareData) {
        val firmwareUpDialog = FirmwareUpDialog(requireContext())
        firmwareUpDialog.setTitleStr(getString(R.string.update_new_version) + " " + firmwareData.version)
        firmwareUpDialog.setSizeStr(getString(R.string.detail_len) + ": " + firmwareData.size)
        firmwareUpDialog.setContentStr(firmwareData.updateStr)
        firmwareUpDialog.setShowRestartTips(true)
        firmwareUpDialog.setOnConfirmClickListener {
            installFirmware(FileConfig.getTC007FirmwareFile(false))
        }
        firmwareUpDialog.show()
    }

    /**
     * Downloads into getTC007FirmwareFile(true) and passes an empty URL when downUrl is null. The
     * progress dialog is updated from the callback and dismissed before the result is checked.
     * Success goes on to install, and failure offers a retry that calls this method again.
     */
    private fun downloadFirmware(firmwareData: FirmwareViewModel.FirmwareData) {
        lifecycleScope.launch {
            val downloadProDialog = DownloadProDialog(requireContext())
            downloadProDialog.show()
            val firmwareFile = FileConfig.getTC007FirmwareFile(true)
            val isSuc = DownloadTool.download(firmwareData.downUrl ?: "", firmwareFile) { total, progress ->
                downloadProDialog.refreshProgress(total, progress)
            }
            downloadProDialog.dismiss()
            if (isSuc) {
                installFirmware(firmwareFile)
            }
            else {
                showReDownloadDialog(firmwareData)
            }
        }
    }

    /**
     * The install dialog stays up while the repository sends the file. On success the
     * application's websocket is closed, and the tip dialog's confirm button goes back to the main
     * route and finishes this activity. Cancel leaves the user on the current screen.
     */
    private fun installFirmware(firmwareFile: File) {
        lifecycleScope.launch {
            XLog.d("TC007 固件升级 - 开始安装固件升级包")
            val installDialog = FirmwareInstallDialog(requireContext())
            installDialog.show()
            val isUpSuc = TC007Repository.updateFirmware(firmwareFile)
            installDialog.dismiss()
            if (isUpSuc) {
                XLog.d("TC007 固件升级 - 固件升级包发送往 TC007 成功，即将断开连接")
                (requireActivity().application as BaseApplication).disconnectWebSocket()
                TipDialog.Builder(requireContext())
                    .setTitleMessage(getString(R.string.app_tip))
                    .setMessage(R.string.firmware_up_success)
                    .setPositiveListener(R.string.app_confirm) {
                        ARouter.getInstance().build("/app/main").navigation(requireContext())
                        requireActivity().finish()
                    }
                    .setCancelListener(R.string.app_cancel) {

                    }
                    .create().show()
            }
            else {
                XLog.w("TC007 固件升级 - 固件升级包发送往 TC007 失败!")
                showReInstallDialog(firmwareFile)
            }
        }
    }

    /**
     * Retrying resends the same file, so the user can loop between failure and retry until a send
     * succeeds or they cancel.
     */
    private fun showReInstallDialog(firmwareFile: File) {
        val reInstallDialog = ConfirmSelectDialog(requireContext())
        reInstallDialog.setShowIcon(true)
        reInstallDialog.setTitleRes(R.string.ts004_install_tips)
        reInstallDialog.setCancelText(R.string.ts004_install_cancel)
        reInstallDialog.setConfirmText(R.string.ts004_install_continue)
        reInstallDialog.setOnConfirmClickListener {
            installFirmware(firmwareFile)
        }
        reInstallDialog.show()
    }

    /**
     * Confirming calls downloadFirmware again with the same data.
     */
    private fun showReDownloadDialog(firmwareData: FirmwareViewModel.FirmwareData) {
        val reDownloadDialog = ConfirmSelectDialog(requireContext())
        reDownloadDialog.setShowIcon(true)
        reDownloadDialog.setTitleRes(R.string.ts004_download_tips)
        reDownloadDialog.setCancelText(R.string.ts004_download_cancel)
        reDownloadDialog.setConfirmText(R.string.ts004_download_continue)
        reDownloadDialog.setOnConfirmClickListener {
            downloadFirmware(firmwareData)
        }
        reDownloadDialog.show()
    }
}
