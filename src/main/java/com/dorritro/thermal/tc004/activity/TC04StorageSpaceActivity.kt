/*
 * Shows how the device's storage is split between used space, pictures, videos and system data,
 * and lets the user wipe it after a confirmation dialog. Figures come from TC004Repository on the
 * activity's lifecycle scope, once when the screen opens and again after a successful format.
 * formatFileSize and getUnit use the same 1024-based thresholds, so each printed number is paired
 * with the matching unit, and the three percentages drive storageSpaceView.
 */
package com.dorritro.thermal.tc004.activity

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.dorritro.lib.core.dialog.TipDialog
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.lib.core.repository.TC004Repository
import com.dorritro.lib.core.tools.SpanBuilder
import com.dorritro.lms.sdk.weiget.TToast
import com.dorritro.thermal.tc004.R
import com.dorritro.thermal.tc004.databinding.ActivityTc04StorageSpaceBinding

import java.text.DecimalFormat

import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.launch

class TC04StorageSpaceActivity : BaseActivity<ActivityTc04StorageSpaceBinding>(), View.OnClickListener {

    companion object {
        /**
         * Divides by the largest power of 1024 that fits and prints one decimal. For example, 1536
         * becomes 1536/1024 = 1.5 and prints as "1.5", while 512 stays in bytes and prints as
         * "512.0". Zero is handled separately and prints as "0".
         */
        private fun formatFileSize(fileSize: Long): String {
            val fileSizeString: String = if (fileSize == 0L) {
                "0"
            } else if (fileSize < 1024) DecimalFormat("#.0").format(fileSize.toDouble()) else if (fileSize < 1024 * 1024) DecimalFormat(
                "#.0"
            ).format(
                (fileSize.toDouble()) / 1024
            ) else if (fileSize < 1024 * 1024 * 1024) DecimalFormat("#.0").format(
                (fileSize.toDouble()) / (
                        1024 * 1024)
            ) else DecimalFormat("#.0").format((fileSize.toDouble()) / (1024 * 1024 * 1024))

            return fileSizeString
        }

        /**
         * Must use the same boundaries as formatFileSize, or a value would be labelled with the
         * wrong unit.
         */
        private fun getUnit(fileSize: Long): String {
            return if (fileSize < 1024) {
                "B"
            } else if (fileSize < 1024 * 1024) {
                "KB"
            } else if (fileSize < 1024 * 1024 * 1024) {
                "MB"
            } else {
                "GB"
            }
        }
    }

    override fun initContentLayoutId(): Int = R.layout.activity_tc04_storage_space
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvFormatStorage.setOnClickListener(this)

        lifecycleScope.launch {
            //获取存储空间信息并显示
            refreshStorageSpaceInfo()

        }

    }

    override fun onClick(v: View?) {
        when (v) {
            binding.tvFormatStorage -> {
                TipDialog.Builder(this)
                    .setTitleMessage(getString(R.string.more_storage_reset))
                    .setMessage(getString(R.string.more_storage_reset1_therm))
                    .setPositiveListener(R.string.app_confirm2) {
                        // On failure the loading dialog is closed and a toast is shown. On success
                        // the reload runs first and the dialog closes only afterwards, so it stays
                        // up while the new figures are fetched.
                        lifecycleScope.launch {
                            this@TC04StorageSpaceActivity.showLoadingDialog()
                            val isSuccess = TC004Repository.formatStorage()
                            if (!isSuccess) {
                                this@TC04StorageSpaceActivity.dismissLoadingDialog()
                                TToast.shortToast(
                                    this@TC04StorageSpaceActivity,
                                    R.string.operation_failed_tips
                                )
                            } else {
                                //刷新界面
                                refreshStorageSpaceInfo()
                                this@TC04StorageSpaceActivity.dismissLoadingDialog()
                            }

                        }


                    }
                    .setCancelListener(R.string.app_cancel)
                    .create().show()
            }
        }
    }

    private suspend fun refreshStorageSpaceInfo(){
        var storageSpaceInfo = TC004Repository.getStorageSpaceInfo()
        // A null result leaves whatever figures are already on screen and only shows a failure
        // toast.
        if (storageSpaceInfo == null) {
            TToast.shortToast(this, R.string.faild)
            return
        }
        // Clamped to at least 1, so a nearly empty storage reads 1% rather than 0%.
        binding.tvHasUsePercent.setText(
            SpanBuilder(
                max(
                    storageSpaceInfo!!.hasUsePercent,
                    1
                ).toString()
            ).appendSize("%", 12f)
        )
        binding.tvHasUseValue.setText(
            SpanBuilder(formatFileSize(storageSpaceInfo!!.hasUseSize)).appendSize(
                getUnit(
                    storageSpaceInfo!!.hasUseSize
                ), 12f
            ).append("/")
                .append(formatFileSize(storageSpaceInfo!!.total)).appendSize(getUnit(storageSpaceInfo!!.total), 12f)
        )
        binding.tvImageValue.setText(
            "${formatFileSize(storageSpaceInfo!!.picture)}${getUnit(
                storageSpaceInfo!!.picture
            )}"
        )
        binding.tvVideoValue.setText(
            "${formatFileSize(storageSpaceInfo!!.video)}${
                getUnit(storageSpaceInfo!!.video)
            }"
        )
        binding.tvSystemValue.setText(
            "${formatFileSize(storageSpaceInfo!!.system)}${
                getUnit(storageSpaceInfo!!.system)
            }"
        )

        val total = storageSpaceInfo!!.total
        // Each share is a percentage of the total, truncated by integer division and kept within
        // 1..98. For example, system 5 of total 200 gives 500/200 = 2. A zero picture size gives 0
        // and is raised to 1, and a zero total skips the division and also yields 1.
        val systemPercent = min(
            max(
                (if (total > 0) storageSpaceInfo!!.system * 100 / total else 0L).toInt(),
                1
            ), 98
        )
        val imagePercent = min(
            max(
                (if (total > 0) storageSpaceInfo!!.picture * 100 / total else 0L).toInt(),
                1
            ), 98
        )
        val videoPercent = min(
            max(
                (if (total > 0) storageSpaceInfo!!.video * 100 / total else 0L).toInt(),
                1
            ), 98
        )
        // Receives the three clamped shares in system, image, video order.
        binding.storageSpaceView.refresh(systemPercent, imagePercent, videoPercent)
    }

}
