/*
 * Fetches the device's storage usage from TS004Repository once in onCreate. It fills the text
 * fields with sizes scaled to B, KB, MB or GB and passes per-category percentages to
 * storageSpaceView. The format button opens a confirmation dialog, and confirming runs the
 * repository's format call in a coroutine behind a loading dialog. On success the activity
 * disconnects the web socket, opens the main route and finishes. On failure it dismisses the
 * loading dialog after a short delay and shows a toast.
 */
package com.dorritro.thermal.ts004.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.elvishew.xlog.XLog
import com.dorritro.lib.core.BaseApplication
import com.dorritro.lib.core.dialog.TipDialog
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.lib.core.repository.TS004Repository
import com.dorritro.lib.core.tools.SpanBuilder
import com.dorritro.lms.sdk.weiget.TToast
import com.dorritro.thermal.ts004.R
import com.dorritro.thermal.ts004.databinding.ActivityTs04StorageSpaceBinding
import java.text.DecimalFormat
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 存储空间
 */
class TS04StorageSpaceActivity : BaseActivity<ActivityTs04StorageSpaceBinding>(), View.OnClickListener {

    override fun initContentLayoutId() = R.layout.activity_ts04_storage_space

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvFormatStorage.setOnClickListener(this)
        lifecycleScope.launch {
            val freeSpaceBean = TS004Repository.getFreeSpace()
            // A null result shows a toast and stops here, so every field keeps its layout default.
            if (freeSpaceBean == null) {
                TToast.shortToast(this@TS04StorageSpaceActivity, R.string.operation_failed_tips)
                return@launch
            }
            // The used percentage is raised to at least 1, so a nearly empty store never reads 0;
            // the percent sign is drawn at the smaller 12f size.
            binding.tvHasUsePercent.text = SpanBuilder(max(freeSpaceBean.hasUsePercent, 1).toString())
                .appendSize("%", 12f)
            binding.tvHasUseValue.text = SpanBuilder(formatFileSize(freeSpaceBean.hasUseSize)).appendSize(getUnit(freeSpaceBean.hasUseSize), 12f)
                .append("/")
                .append(formatFileSize(freeSpaceBean.total)).appendSize(getUnit(freeSpaceBean.total), 12f)

            binding.tvImageValue.text = formatFileSize(freeSpaceBean.image_size) + getUnit(freeSpaceBean.image_size)
            binding.tvVideoValue.text = formatFileSize(freeSpaceBean.video_size) + getUnit(freeSpaceBean.video_size)
            binding.tvSystemValue.text = formatFileSize(freeSpaceBean.system) + getUnit(freeSpaceBean.system)

            // Multiplying by 100 before the Long division truncates to a whole percent, for
            // example 300 of 1000 gives 30. The clamp to 1..98 turns 0 into 1 and 100 into 98.
            var systemPercent = (freeSpaceBean.system * 100 / freeSpaceBean.total).toInt()
            systemPercent = min(max(systemPercent, 1), 98)

            var imagePercent = (freeSpaceBean.image_size * 100 / freeSpaceBean.total).toInt()
            imagePercent = min(max(imagePercent, 1), 98)

            var videoPercent = (freeSpaceBean.video_size * 100 / freeSpaceBean.total).toInt()
            videoPercent = min(max(videoPercent, 1), 98)
            binding.storageSpaceView.refresh(systemPercent, imagePercent, videoPercent)
        }
    }

    /**
     * Only tvFormatStorage is handled; clicks on any other view do nothing.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.tvFormatStorage -> {
                // The dialog can be dismissed, and its cancel button has an empty handler, so
                // formatting starts only from the positive button.
                TipDialog.Builder(this)
                    .setTitleMessage(getString(R.string.more_storage_reset))
                    .setMessage(getString(R.string.more_storage_reset1))
                    .setShowRestartTops(true)
                    .setPositiveListener(R.string.app_confirm2) {
                        // The loading dialog is shown before the coroutine starts, so it covers
                        // the whole wait for the format call.
                        showLoadingDialog()
                        lifecycleScope.launch {
                            // On success the socket is disconnected, the main route is opened and
                            // this activity finishes without dismissing the loading dialog.
                            if (TS004Repository.getFormatStorage()) {
                                XLog.d("TS004 格式化存储成功，即将断开连接")
                                (application as BaseApplication).disconnectWebSocket()
                                ARouter.getInstance().build("/app/main").navigation(this@TS04StorageSpaceActivity)
                                finish()
                            } else {
                                // Waits 500 ms before hiding the loading dialog and showing the
                                // failure toast.
                                delay(500)
                                dismissLoadingDialog()
                                TToast.shortToast(this@TS04StorageSpaceActivity, R.string.operation_failed_tips)
                            }
                        }
                    }
                    .setCancelListener(R.string.app_cancel) { }
                    .setCanceled(true)
                    .create().show()
            }
        }
    }

    companion object {
        /** 格式化文件大小保留一位小数 */
        private fun formatFileSize(fileSize: Long): String {
            // The "#.0" pattern always prints one decimal. For example, 1536 bytes becomes 1.5
            // with unit KB.
            val df = DecimalFormat("#.0")
            val fileSizeString = when {
                // Zero is handled separately, because "#.0" would render it as ".0". Every other
                // branch yields a value of at least 1.
                fileSize == 0L -> "0"
                fileSize < 1024 -> df.format(fileSize.toDouble())
                fileSize < 1048576 -> df.format(fileSize.toDouble() / 1024)
                fileSize < 1073741824 -> df.format(fileSize.toDouble() / 1048576)
                else -> df.format(fileSize.toDouble() / 1073741824)
            }
            return fileSizeString
        }

        /** 将字节数转换为 B KB MB GB 单位 */
        private fun getUnit(fileSize: Long) = when {
            fileSize < 1024 -> "B"
            fileSize < 1048576 -> "KB"
            fileSize < 1073741824 -> "MB"
            else -> "GB"
        }
    }
}
