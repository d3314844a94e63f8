/*
 * Shows a download-progress dialog that cannot be cancelled. The caller constructs it, shows it,
 * then calls refreshProgress repeatedly with byte counts, which updates the bar, a percentage
 * label and a size label built by getFileSizeStr. The binding is inflated at construction, so
 * refreshProgress can write to its views, and onCreate attaches its root and sizes the window.
 */
package com.dorritro.module.user.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import com.dorritro.lib.core.utils.ScreenUtil
import com.dorritro.module.user.R
import com.dorritro.module.user.databinding.DialogDownloadProBinding
import java.text.DecimalFormat

class DownloadProDialog(context: Context) : Dialog(context, R.style.InfoDialog) {
    private val binding: DialogDownloadProBinding = DialogDownloadProBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Neither the back key nor a tap outside closes it, so code must call dismiss.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setContentView(binding.root)
        window?.let { window ->
            window.attributes = window.attributes.apply {
                width = (ScreenUtil.getScreenWidth(context) * 0.72).toInt()
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }

    fun refreshProgress(current: Long, total: Long) {
        // The percentage is truncated, e.g. current 512 of total 2048 gives 25.
        var progress: Int = (current * 100f / total).toInt()
        binding.tvSize.text = context.getString(R.string.detail_len) + ": " + 
            getFileSizeStr(current) + "/" + getFileSizeStr(total)
        binding.progressBar.setProgress(progress)
        binding.tvProgress.text = "$progress%"
    }

    /**
     * 获取文件大小字符串
     * 
     * @param len Long 文件字节数
     * @return String eg："1020B" eg："12.5KB"、"95.2KB" eg："2.0MB"、"32.7MB" eg："4.0GB"
     */
    private fun getFileSizeStr(len: Long): String {
        return when {
            len < 1024 -> "${len}B" //小于1KB，显示B
            // Shows one decimal place, e.g. 1536 gives 1.5KB.
            len < 1024 * 1024 -> "${DecimalFormat("#.0").format(len.toDouble() / 1024)}KB" //小于1MB，显示KB
            len < 1024 * 1024 * 1024 -> "${DecimalFormat("#.0").format(len.toDouble() / 1024 / 1024)}MB" //小于1GB，显示MB
            else -> "${DecimalFormat("#.0").format(len.toDouble() / 1024 / 1024 / 1024)}GB"
        }
    }
}
