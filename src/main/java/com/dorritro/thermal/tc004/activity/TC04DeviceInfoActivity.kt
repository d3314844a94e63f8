/*
 * Shows the connected device's serial number and version, loaded once in a coroutine, and lets the
 * user copy both to the clipboard.
 */
package com.dorritro.thermal.tc004.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClipboardUtils
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.lib.core.repository.TC004Repository
import com.dorritro.lms.sdk.weiget.TToast
import com.dorritro.thermal.tc004.R
import com.dorritro.thermal.tc004.databinding.ActivityTc04DeviceInfoBinding
import kotlinx.coroutines.launch

class TC04DeviceInfoActivity : BaseActivity<ActivityTc04DeviceInfoBinding>() {

    override fun initContentLayoutId(): Int = R.layout.activity_tc04_device_info

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.tvCopy.setOnClickListener {
            // Copies whatever the views show, as title:value lines; before loading finishes, the
            // values are the layout's initial text.
            ClipboardUtils.copyText(
                "${binding.tvSnTitle.text}:${binding.tvSnValue.text}" +
                    "\n${binding.tvVersionTitle.text}:${binding.tvVersionValue.text}"
            )
            TToast.shortToast(this, R.string.ts004_copy_success)
        }

        // Tied to the activity lifecycle, so the request is cancelled if the page is destroyed; a
        // null result shows a failure toast and leaves the fields as they were.
        lifecycleScope.launch {
            val bean = TC004Repository.getProductInfo()
            if (bean == null) {
                TToast.shortToast(this@TC04DeviceInfoActivity, R.string.operation_failed_tips)
            } else {
                binding.tvSnValue.text = bean.productSN
                binding.tvVersionValue.text = bean.versionStr
            }
        }
    }

}
