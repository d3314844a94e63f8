/*
 * Runs the firmware update screen for the device kind given by the "dev_type" intent extra: it
 * shows the installed firmware version, asks FirmwareViewModel for newer firmware, downloads the
 * package and sends it to the connected device. The ViewModel reports back through three LiveData
 * streams, and each observer sets updateType and switches panels. updateType decides what the
 * single upgrade button does: it installs when the value is TYPE_INSTALL and downloads for any
 * other value. Installation goes through TS004Repository over the current WebSocket connection. On
 * success it saves the new version in SharedManager, posts a FirmwareWifiEvent and disconnects the
 * socket, while isUpdating blocks the back arrow during the install.
 */
package com.dorritro.tc001

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.NetworkUtils
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.dorritro.lib.core.BaseApplication
import com.dorritro.lib.core.bean.event.FirmwareWifiEvent
import com.dorritro.lib.core.common.SharedManager
import com.dorritro.lib.core.config.FileConfig
import com.dorritro.lib.core.device.DeviceAllType
import com.dorritro.lib.core.dialog.TipDialog
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.lib.core.repository.DeviceInfo
import com.dorritro.lib.core.repository.TS004Repository
import com.dorritro.lib.core.repository.VersionBean
import com.dorritro.lib.core.socket.WebSocketProxy
import com.dorritro.lib.core.tools.VersionTool
import com.dorritro.lib.core.utils.MD5Utils
import com.dorritro.lib.core.viewmodel.FirmwareViewModel
import com.dorritro.lms.sdk.utils.NetworkUtil
import com.dorritro.lms.sdk.weiget.TToast
import com.dorritro.tc001.databinding.ActivityFirmwareBinding
import com.dorritro.upgrademodel.utils.ULog
import com.dorritro.upgrademodel.widget.FirmwareUpdatingDialog
import com.dorritro.upgrademodel.widget.UpgradeDescriptionDialog
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * The activity is its own click listener for all five clickable views, and onClick routes each tap
 * by view id.
 */
class FirmwareActivity : BaseActivity<ActivityFirmwareBinding>(), View.OnClickListener {



    /**
     * Every id looked up by findViewById in onCreate must exist in this layout.
     */
    override fun initContentLayoutId(): Int {
        return R.layout.activity_firmware
    }


    /**
     * All view fields are lateinit and assigned only in onCreate, so reading one before that
     * lookup throws UninitializedPropertyAccessException.
     */
    lateinit var clLoading :ConstraintLayout
     lateinit var clUpgrade :ConstraintLayout
    lateinit var clDownload :ConstraintLayout
    lateinit var clSuccess :ConstraintLayout
     lateinit var ivBack :ImageView
      lateinit var tvTitle :TextView
    lateinit var tvVersion :TextView
    lateinit var tvVersion1 :TextView
     lateinit var tvVersionTips :TextView
    lateinit var tvStepTitle :TextView
    lateinit var tvStep1 :TextView
     lateinit var tvStep2 :TextView
     lateinit var tvStep3 :TextView
     lateinit var tvStep4 :TextView
    lateinit var ivStep3 :View
     lateinit var tvBottomStep :TextView
    lateinit var pbNet :ProgressBar
    lateinit var btnRetry :Button
     lateinit var btnUpgrade :Button
     lateinit var tvFirmwareName :TextView
    lateinit var tvFirmwareVersion :TextView
     lateinit var tvFirmwareVersionSize :TextView
     lateinit var ivMore :ImageView
    lateinit var tvLoadingSpeed :TextView
    lateinit var tvProgress :TextView
    lateinit var tvDownloadTips :TextView
    lateinit var pbLoading :ProgressBar
     lateinit var ivUpgrade1 :ImageView
    lateinit var tvSuccess :TextView
     lateinit var btnBack :Button
    lateinit var clFirmwareDetails :View
    lateinit var ivUpgradeError :View
     lateinit var tvDownloadFailTitle :View
    lateinit var tvVersionTitle :View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clLoading = this.findViewById(R.id.cl_loading)
        clUpgrade = this.findViewById(R.id.cl_upgrade)
        clDownload = this.findViewById(R.id.cl_download)
        clSuccess = this.findViewById(R.id.cl_success)
        ivBack = this.findViewById(R.id.iv_back)
        tvTitle = this.findViewById(R.id.tv_title)
        tvVersion = this.findViewById(R.id.tv_version_no)
        tvVersion1 = this.findViewById(R.id.tv_version_no1)
        tvVersionTips = this.findViewById(R.id.tv_version_tips)
        tvStepTitle = this.findViewById(R.id.tv_firmware_step)
        tvStep1 = this.findViewById(R.id.tv_firmware_step1)
        tvStep2 = this.findViewById(R.id.tv_firmware_step2)
        tvStep3 = this.findViewById(R.id.tv_firmware_step3)
        tvStep4 = this.findViewById(R.id.tv_firmware_step4)
        ivStep3 = this.findViewById(R.id.tv_firmware_step_dot3)
        tvBottomStep = this.findViewById(R.id.tv_firmware_tips)
        pbNet = this.findViewById(R.id.pb_net)
        btnRetry = this.findViewById(R.id.btn_retry)
        btnUpgrade = this.findViewById(R.id.btn_upgrade)
        tvFirmwareName = this.findViewById(R.id.tv_firmware_name)
        tvFirmwareVersion = this.findViewById(R.id.tv_firmware_version)
        tvFirmwareVersionSize = this.findViewById(R.id.tv_firmware_version_size)
        ivMore = this.findViewById(R.id.iv_more)
        tvLoadingSpeed = this.findViewById(R.id.tv_loading_speed)
        tvProgress = this.findViewById(R.id.tv_progress)
        tvDownloadTips = this.findViewById(R.id.tv_download_tips)
        pbLoading = this.findViewById(R.id.pb_loading)
        ivUpgrade1 = this.findViewById(R.id.iv_upgrade1)
        tvSuccess = this.findViewById(R.id.tv_success)
        btnBack = this.findViewById(R.id.btn_back);
        clFirmwareDetails = this.findViewById(R.id.cl_firmware_details);
        ivUpgradeError = this.findViewById(R.id.iv_upgrade_error);
        tvDownloadFailTitle = this.findViewById(R.id.tv_download_fail_title);
        tvVersionTitle = this.findViewById(R.id.tv_version_title);
        // The observers read deviceType only when a value arrives, which happens after the
        // activity is started, so assigning deviceType after registering them still works.
        initListener()
        // Concatenating with "" turns a missing extra into the text "null" rather than a null
        // reference, and that text matches neither "TS004" nor "TS004Pro".
        deviceType = ""+intent.getStringExtra("dev_type")
        // retryVersion shows the checking state and starts the network query, while
        // showLocalVersionData fills in the installed version on its own coroutine.
        retryVersion()
        showLocalVersionData()
    }

    private fun initListener() {
        ivBack.setOnClickListener(this)
        clFirmwareDetails.setOnClickListener(this)
        btnBack.setOnClickListener(this)
        btnUpgrade.setOnClickListener(this)
        btnRetry.setOnClickListener(this)
        // The list LiveData is a map keyed by device type, and the entry for deviceType is this
        // device's newest firmware; a missing entry is shown as already up to date.
        firmwareViewModel.firmwareDataLDList.observe(this, Observer {
            netFirmwareData = it[deviceType]
            if (netFirmwareData != null) {
                // If a package with a matching MD5 is already on disk, the download step is
                // skipped and the screen goes straight to the install state.
                if (!TextUtils.isEmpty(netFirmwareData?.localPath)
                        && MD5Utils.checkDownFileMD5(netFirmwareData?.localPath)
                ) {
                    updateType = TYPE_INSTALL
                    showUpdateInfo()
                    // This runs on the main thread, so runOnUiThread inside showUpdateInfo has
                    // already run and set the label to download_now; this line then overrides it
                    // with the upgrade label.
                    btnUpgrade.text = getString(R.string.app_upgrade)
                    return@Observer
                }
                // With no verified local file the user must download first, and the button keeps
                // the download_now label.
                updateType = TYPE_DOWN_START
                showUpdateInfo()
            }else{
                noUpdateshow()
            }
        })
        // A true value always shows the data error. A false value shows the download error only
        // while updateType is TYPE_DOWN_START. For example, after the user taps download
        // (updateType 1), false gives showDownError, and in any other state it gives
        // showDataError.
        firmwareViewModel.failLD.observe(
                this,
                Observer {
                    if (it) {
                        showDataError()
                    } else {
                        if (TYPE_DOWN_START == updateType) {
                            showDownError()
                        } else {
                            showDataError()
                        }
                    }
                }
        )


        // A non-null value here replaces netFirmwareData, closes the progress dialog and moves the
        // screen to the install step; null values are ignored.
        firmwareViewModel.firmwareDataLD.observe(this, Observer {
            it?.let { updateFirmware ->
                lifecycleScope.launch(Dispatchers.Main) {
                    mUpdatingDialog?.dismiss()
                    netFirmwareData = updateFirmware
                    updateType = TYPE_INSTALL
                    showUpdateInfo()
                    btnUpgrade.text = getString(R.string.app_upgrade)
                }
            }
        })
    }

    /**
     *  获取本地版本
     */
    private fun showLocalVersionData(){
        // The version is asked from the device itself only when a device of the matching kind is
        // connected. Otherwise, or if that answer is null, it falls back to the JSON saved in
        // SharedManager under deviceType, and to "" if that is missing as well.
        lifecycleScope.launch {
            var firmwareTiyan :String? = null
            if ("TS004" == deviceType) {
                // connectType must match deviceType. For example, deviceType "TS004" with a
                // TS004_PRO connection skips the device query and uses the saved value.
                if (WebSocketProxy.getInstance().connectType == DeviceAllType.TS004) {
                    val tc004Version = TS004Repository.getVersion()
                    firmwareTiyan = tc004Version?.data?.firmware?:null
                }
            } else if("TS004Pro" == deviceType){
                if (WebSocketProxy.getInstance().connectType == DeviceAllType.TS004_PRO) {
                    val version = TS004Repository.getVersion()
                    firmwareTiyan = version?.data?.firmware?:null
                }
            }

            if (firmwareTiyan ==null){
                val localVersion = SharedManager.getLocalVersion(deviceType)
                // Gson returns null for null or empty JSON, and the elvis operator then turns that
                // into "", so the label shows only the prefix.
                val version: VersionBean? = Gson().fromJson(localVersion, VersionBean::class.java)
                firmwareTiyan = version?.firmware ?:""
            }

            ULog.w("bcf", "--localVersion--" + firmwareTiyan)
            // Both version labels get the same text because the loading panel and the upgrade
            // panel each show one of them.
            tvVersion.text = getString(R.string.setting_firmware_update_version) + firmwareTiyan
            tvVersion1.text = getString(R.string.setting_firmware_update_version) + firmwareTiyan
        }

    }

    /**
     * Holds the device's version as reported before install. After a successful install its
     * firmware field is replaced with the new version and the whole bean is saved.
     */
    private var netVerSion: VersionBean? = null

    /**
     *  网络获取版本
     */
    private suspend fun updateAndSaveVersion() {
        // Each response is kept only when it is non-null and marked isSuccess. Otherwise the
        // previous value stays, which may still be null.
        val tc004Version = TS004Repository.getVersion()
        if (tc004Version != null && tc004Version.isSuccess) {
            netVerSion = tc004Version.data
        }
        val tc004DeviceInfo = TS004Repository.getDeviceInfo()
        if (tc004DeviceInfo != null && tc004DeviceInfo.isSuccess) {
            netDeviceInfo = tc004DeviceInfo.data
        }
    }

    private var netDeviceInfo: DeviceInfo? = null

    /**
     * 不升级信息
     */
    private  fun noUpdateshow() {
        // This clears isUpdating and is wrapped in runOnUiThread because it is called both from an
        // observer and from the install coroutine.
        runOnUiThread(Runnable {
            isUpdating = false
            ULog.w("bcf", "--不升级--")
            tvTitle?.visibility = View.VISIBLE
            clLoading?.visibility = View.VISIBLE
            clUpgrade?.visibility = View.GONE
            pbNet?.visibility = View.GONE
            tvVersionTips?.setText(R.string.firmware_lastest_version_tip)
        })
    }

    /**
     * 展示升级信息
     */
     public fun showUpdateInfo() {
        // This puts the upgrade panel back into its download state. It restores the version views,
        // step texts, step 3 and 4 visibility and the details row that showUpdateError changes.
        runOnUiThread(Runnable {
            ULog.w("bcf", "--升级--")
            pbNet?.visibility = View.GONE
            tvTitle?.visibility = View.GONE
            clLoading?.visibility = View.GONE
            btnUpgrade?.visibility = View.VISIBLE
            clUpgrade?.visibility = View.VISIBLE
            tvVersionTitle?.visibility = View.VISIBLE
            tvVersionTips?.visibility = View.VISIBLE
            ivUpgrade1?.visibility = View.VISIBLE
            tvVersion1?.visibility = View.VISIBLE
            ivUpgrade1?.setImageResource(R.mipmap.upgrade_pic_firmware)
            // The button label is always reset to download here, so callers that are in the
            // install state relabel it afterwards.
            btnUpgrade?.text = getString(R.string.download_now)
            clFirmwareDetails?.visibility = View.VISIBLE
            tvStepTitle?.text = getString(R.string.ts004_fw_upgrade1)
            tvStep1?.text = getString(R.string.ts004_fw_upgrade2)
            tvStep2?.text = getString(R.string.ts004_fw_upgrade3)
            ivStep3?.visibility = View.GONE
            tvStep3?.visibility = View.GONE
            tvStep4?.visibility = View.GONE
            netFirmwareData?.let {
                tvFirmwareVersion?.text = StringBuilder().append(getString(R.string.versions)).append(it.version).toString()
            }
            netFirmwareData?.let {
                // A null softName falls back to the generic firmware update title.
                if (it.softName == null) {
                    tvFirmwareName?.text = getString(R.string.setting_firmware_update)
                } else {
                    tvFirmwareName?.text = it.softName
                }
            }
            netFirmwareData?.let {
                // The size is appended with a full-width colon and "MB". For example, a size of 12
                // gives the size label, then "：12MB".
                tvFirmwareVersionSize?.text =
                    StringBuilder().append(getString(R.string.vehicle_size)).append("：").append(it.size)
                        .append("MB").toString()
            }
            // mTextDescription also decides in onClick whether the details dialog opens. INVISIBLE
            // keeps the arrow's layout space when there is no description.
            mTextDescription = netFirmwareData?.updateStr ?: ""
            if (TextUtils.isEmpty(mTextDescription)) {
                ivMore?.visibility = View.INVISIBLE
            } else {
                ivMore?.visibility = View.VISIBLE
            }
        })
    }

    /**
     * 数据错误信息
     */
    private  fun showDataError() {
        // The progress dialog is dismissed only if it is showing, and it is kept for reuse. The
        // retry button appears, and the timeout message is shown whatever the cause of the
        // failure.
        runOnUiThread(Runnable {
            mUpdatingDialog?.let {
                if (it.isShowing()) {
                    it.dismiss()
                }
            }
            isUpdating = false
            pbNet?.visibility = View.GONE
            clLoading?.visibility = View.VISIBLE
            clUpgrade?.visibility = View.GONE
            btnRetry?.visibility = View.VISIBLE
            tvVersionTips?.setText(R.string.http_time_out)
        })
    }

    /**
     * 退出提示
     */
    private  fun exitActivity() {
        // isUpdating is true only while installFirmware is sending the package, so the back arrow
        // shows a toast then. The bottom btn_back finishes without this check.
        if (isUpdating) {
            TToast.shortToast(this,getString(R.string.updating_no_out_tips,getString(R.string.func_firmware)))
        } else {
            finish()
        }
    }

    /**
     * One dialog is reused across download and install. showDownError and showUpdateError set it
     * to null, so the next use builds a fresh one.
     */
    var mUpdatingDialog : FirmwareUpdatingDialog? = null

    /**
     * 更新进度条弹框
     */
    public fun showUpdatingPopDialog() {
        if (mUpdatingDialog == null) {
            mUpdatingDialog = FirmwareUpdatingDialog(this)
            mUpdatingDialog!!.setTitle(getString(R.string.ts004_download_doing))
        }
        mUpdatingDialog?.tv_tips1?.visibility = View.GONE
        mUpdatingDialog?.tv_tips?.visibility = View.GONE
        mUpdatingDialog!!.setTitle(getString(R.string.ts004_download_doing))
        // Progress is reset to 0 each time so a previous run's value is not shown.
        mUpdatingDialog?.setProgress(0)
        mUpdatingDialog!!.show()
    }

    /**
     * 升级成功
     */
    private fun showUpdateSuccess() {
        // This hides the upgrade button so nothing can be retried after success; it is called from
        // the main-thread install coroutine.
        ULog.w("bcf", "--升级结果==成功")
        tvTitle?.visibility = View.VISIBLE
        clSuccess?.visibility = View.VISIBLE
        clLoading?.visibility = View.GONE
        clUpgrade?.visibility = View.GONE
        btnUpgrade?.visibility = View.GONE
    }


    /**
     * 下载失败
     */
    public fun showDownError() {
        // updateType stays TYPE_DOWN_START, so the relabelled redownload button starts another
        // download through the non-install branch of onClick.
        ULog.w("bcf", "--下载结果==失败")
        TToast.shortToast(this, R.string.download_failed)
        tvTitle?.visibility = View.VISIBLE
        clSuccess?.visibility = View.GONE
        clLoading?.visibility = View.GONE
        clUpgrade?.visibility = View.VISIBLE
        btnUpgrade?.visibility = View.VISIBLE

        tvVersionTitle?.visibility = View.VISIBLE
        tvVersionTips?.visibility = View.VISIBLE
        ivUpgrade1?.visibility = View.VISIBLE
        tvVersion1?.visibility = View.VISIBLE

        ivStep3?.visibility = View.GONE
        tvStep3?.visibility = View.GONE
        tvStep4?.visibility = View.GONE
        // These two views are hidden because showUpdateError may have made them visible earlier.
        ivUpgradeError?.visibility = View.GONE
        tvDownloadFailTitle?.visibility = View.GONE
        btnUpgrade?.setText(R.string.ts004_fw_redownload)
        btnUpgrade?.setEnabled(true)
        ivUpgrade1?.setImageResource(R.mipmap.upgrade_pic_firmware_faild)

        mUpdatingDialog?.let {
            it.dismiss()
            mUpdatingDialog = null
        }

    }

    /**
     * 升级失败
     */
    private fun showUpdateError() {
        // This swaps the version info for troubleshooting steps and relabels the button as retry.
        // updateType stays TYPE_INSTALL, so pressing it runs installFirmware again.
        ULog.w("bcf", "--升级结果==失败")
        tvTitle?.visibility = View.VISIBLE
        clSuccess?.visibility = View.GONE
        clLoading?.visibility = View.GONE
        clUpgrade?.visibility = View.VISIBLE
        tvVersionTitle?.visibility = View.GONE
        tvVersionTips?.visibility = View.GONE
        ivUpgrade1?.visibility = View.GONE
        tvVersion1?.visibility = View.GONE
        btnUpgrade?.visibility = View.VISIBLE
        tvStepTitle?.text = getString(R.string.ts004_fw_tips2)
        tvStep1?.text = getString(R.string.ts004_fw_tips3)
        tvStep2?.text = getString(R.string.ts004_fw_tips4)
        ivStep3?.visibility = View.VISIBLE
        tvStep3?.visibility = View.VISIBLE
        tvStep4?.visibility = View.VISIBLE
        clFirmwareDetails?.visibility = View.GONE

        btnUpgrade?.setText(R.string.firmware_update_retry)
        btnUpgrade?.setEnabled(true)
        ivUpgradeError?.visibility = View.VISIBLE
        tvDownloadFailTitle?.visibility = View.VISIBLE
        ivUpgrade1?.visibility = View.INVISIBLE
        mUpdatingDialog?.let {
            it.dismiss()
            mUpdatingDialog = null
        }

    }


    /**
     * These are the values of updateType. TYPE_LOADING is the state before any firmware data has
     * arrived.
     */
    public val TYPE_DOWN_START = 1
    public val TYPE_INSTALL = 2
    public val TYPE_LOADING = 0
    public val TYPE_DOWN_FIAL = 4

    public var updateType = TYPE_LOADING

    /**
     * Holds the server's firmware record for this device (version, size, localPath, sn, softName,
     * updateStr). It is set by the observers and read by the views and by onClick.
     */
    var netFirmwareData : FirmwareViewModel.FirmwareData? = null

    /**
     * The description dialog is created once, and its content is set only at that moment; later
     * taps reuse it.
     */
    private var upgradeDescriptionDialog : UpgradeDescriptionDialog? = null
    private var isUpdating = false
    var deviceType = ""
    val firmwareViewModel: FirmwareViewModel by viewModels()
    private var mTextDescription = ""

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> {
                exitActivity()
            }

            R.id.btn_back -> {
                finish()
            }
            R.id.btn_upgrade -> {
                // Installing needs a live connection of the matching kind. Otherwise a dialog
                // offers to open DeviceAddActivity with need_finish, and cancelling does nothing.
                if(TYPE_INSTALL == updateType){
                    if ("TS004" == deviceType) {
                        if (WebSocketProxy.getInstance().connectType == DeviceAllType.TS004) {
                            val firmWare = FileConfig.getTS004FirmwareFile(false)
                            installFirmware(firmWare)
                        } else {
                            TipDialog.Builder(this)
                                .setHideTitle(true)
                                .setMessage(R.string.device_disconnect)
                                .setPositiveListener(R.string.ts004_guide_text4){
                                    ARouter.getInstance().build("/ts004/DeviceAddActivity")
                                        .withBoolean("is_ts004", true)
                                        .withString("dev_type","TS004")
                                        .withBoolean("need_finish", true)
                                        .navigation(this)
                                }
                                .setCancelListener(R.string.app_cancel){
                                }
                                .create().show()
                        }
                    } else if ("TS004Pro" == deviceType) {
                        if (WebSocketProxy.getInstance().connectType == DeviceAllType.TS004_PRO) {
                            val firmWare = FileConfig.getTS004ProFirmwareFile(false)
                            installFirmware(firmWare)
                        }else{
                            TipDialog.Builder(this)
                                .setMessage(R.string.device_disconnect).setHideTitle(true)
                                .setPositiveListener(R.string.ts004_guide_text4){
                                    ARouter.getInstance().build("/ts004/DeviceAddActivity")
                                        .withBoolean("is_ts004", true)
                                        .withString("dev_type","TS004Pro")
                                        .withBoolean("need_finish", true)
                                        .navigation(this)
                                }
                                .setCancelListener(R.string.app_cancel){
                                }
                                .create().show()
                        }
                    }
                }else {
                    // The download path runs three checks in order. With no network it shows a
                    // toast and stops. On a non-Wi-Fi network it asks for confirmation first and
                    // shows the package size. On Wi-Fi it starts at once.
                    if (!NetworkUtil.isConnected(this)) {
                        TToast.shortToast(this,R.string.network_is_abnormal_check_the_network)
                        return
                    }
                    if (!NetworkUtils.isWifiConnected()) {
                        TipDialog.Builder(this)
                            .setMessage(getString(R.string.ts004_fw_download_tips,netFirmwareData?.size ?:""))
                            .setHideTitle(true)
                            .setPositiveListener(R.string.ts004_download_continue) {
                                lifecycleScope.launch {
                                    showUpdatingPopDialog()
                                    // updateType is set before downUrl so that a false failLD
                                    // during the download is shown as a download error.
                                    updateType = TYPE_DOWN_START
                                    firmwareViewModel.downUrl(netFirmwareData!!, netFirmwareData?.sn!!)
                                }
                            }
                            .setCancelListener(R.string.app_cancel) {
                            }
                            .create().show()
                    } else {
                        lifecycleScope.launch {
                            showUpdatingPopDialog()
                            updateType = TYPE_DOWN_START
                            firmwareViewModel.downUrl(netFirmwareData!!, netFirmwareData?.sn!!)
                        }
                    }

                }
            }
            R.id.btn_retry ->{
                retryVersion()
            }
            // The dialog opens only when there is a non-empty update description.
            R.id.cl_firmware_details->{
                if (TextUtils.isEmpty(mTextDescription)) {
                    ULog.w("bcf", "--更新内容为空不弹框")
                    return
                }
                if (upgradeDescriptionDialog == null) {
                    upgradeDescriptionDialog = UpgradeDescriptionDialog(this)
                    upgradeDescriptionDialog!!.setContent(netFirmwareData?.version, mTextDescription)
                }
                upgradeDescriptionDialog!!.show()
            }

        }
    }



    /**
     * 开始安装升级包
     */
    private fun installFirmware(filePath: File) {
        // The install runs on the main thread in this order: show the progress dialog, ask the
        // device for its current version, compare it with the new one, send the package, then
        // handle the result.
        lifecycleScope.launch(Dispatchers.Main) {
            isUpdating = true
            XLog.d("TC007 固件升级 - 开始安装固件升级包")
            if (mUpdatingDialog == null) {
                mUpdatingDialog = FirmwareUpdatingDialog(this@FirmwareActivity)
            }
            mUpdatingDialog?.tv_tips1?.visibility = View.GONE
            mUpdatingDialog?.tv_tips?.visibility = View.GONE
            mUpdatingDialog!!.setTitle(getString(R.string.ts004_upgrade_doing))
            mUpdatingDialog!!.setProgress(0)
            if (mUpdatingDialog?.isShowing() == false) {
                mUpdatingDialog?.show()
            }

            updateAndSaveVersion()
            // If the device already reports a version equal to or newer than the offered one, as
            // compared through VersionTool.toVersionInt, nothing is sent and the screen shows the
            // up-to-date state.
            if(VersionTool.toVersionInt(netVerSion?.firmware) >= VersionTool.toVersionInt(netFirmwareData?.version)){//版本一致不升级
                mUpdatingDialog?.dismiss()
                XLog.w("${deviceType} 固件升级 - 版本一致：${netFirmwareData?.version}---${netVerSion?.firmware}")
                noUpdateshow()
                // noUpdateshow has already cleared isUpdating, so returning here does not leave
                // the back arrow blocked.
                return@launch
            }
            val result =
                TS004Repository.updateFirmware(filePath) { progress ->
                    mUpdatingDialog?.setProgress(progress)
                }
            isUpdating = false
            mUpdatingDialog?.dismiss()
            if (result) {
                // If netVerSion is still null, Gson writes "null", which showLocalVersionData
                // later reads back as an empty version.
                netVerSion?.firmware = netFirmwareData?.version //保存最新版本
                SharedManager.saveLocalVersion(deviceType,Gson().toJson(netVerSion))
                XLog.d("TC004 固件升级 - 固件升级包发送往 TC004 成功，即将断开连接")
                // The event's second flag is true only for TS004Pro. The WebSocket is closed after
                // the event is posted.
                EventBus.getDefault().post(FirmwareWifiEvent(false, "TS004Pro" == deviceType))
                BaseApplication.instance.disconnectWebSocket()
                showUpdateSuccess()

            } else {
                XLog.w("TC004 固件升级 - 固件升级包发送往 TC007 失败!")
                showUpdateError()

            }
        }
    }

    private fun retryVersion() {
        // This resets the screen to the checking state, hides retry and starts the query. The
        // results arrive through the observers registered in initListener.
        lifecycleScope.launch {
            tvTitle?.visibility = View.VISIBLE
            clLoading?.visibility = View.VISIBLE
            clUpgrade?.visibility = View.GONE
            clSuccess?.visibility = View.GONE
            btnRetry?.visibility = View.GONE
            pbNet?.visibility = View.VISIBLE
            tvVersionTips?.setText(R.string.firmware_checking_upgrading)
            firmwareViewModel.queryNetFirmware(deviceType)

        }
    }


}
