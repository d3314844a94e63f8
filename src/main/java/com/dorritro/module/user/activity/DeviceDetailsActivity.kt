/*
 * Shows the serial number and firmware version of the connected camera. onCreate picks the model
 * from the launch extra and writes its fixed name. It then fills both info rows with empty values
 * and starts a coroutine that reads the real values from that model's repository. The rows are
 * written again through showInfo, which is the only code here that sets them.
 */
package com.dorritro.module.user.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.dorritro.lib.core.device.DeviceAllType
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.lib.core.repository.TC007Repository
import com.dorritro.lib.core.repository.TS004Repository
import com.dorritro.module.user.R
import com.dorritro.module.user.databinding.ActivityDeviceDetailsBinding
import kotlinx.coroutines.launch

/**
 * Device information of a Wi-Fi device (route /user/device_information): its name, serial number and
 * firmware version, read from the device. Extra IS_TC007 chooses the TC007, otherwise the TS004.
 */
class DeviceDetailsActivity : BaseActivity<ActivityDeviceDetailsBinding>() {

    override fun initContentLayoutId() = R.layout.activity_device_details

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The default false means a launch without the extra shows the TS004. MoreActivity passes
        // false explicitly.
        val isTC007 = intent.getBooleanExtra("IS_TC007", false)
        binding.titleView.setLeftClickListener { finish() }
        binding.tvDeviceName.text = if (isTC007) DeviceAllType.TC007.deviceName else DeviceAllType.TS004.deviceName
        // The labels appear at once with nothing after the colon, so the rows are not blank while
        // the device replies.
        showInfo("", "")
        // lifecycleScope is cancelled when the activity is destroyed, so a late reply is not
        // written into a finished screen.
        lifecycleScope.launch {
            if (isTC007) {
                val product = TC007Repository.getProductInfo()
                // A null product leaves both values empty.
                showInfo(product?.ProductSN ?: "", product?.getVersionStr() ?: "")
            } else {
                // The version is requested only after the serial call returns. Each value falls
                // back to "" on its own, so a failed version call still shows the serial.
                val sn = TS004Repository.getDeviceInfo()?.data?.sn ?: ""
                val version = TS004Repository.getVersion()?.data?.firmware ?: ""
                showInfo(sn, version)
            }
        }
    }

    /**
     * Each row reads "label: value", for example the serial label, ": ", then the serial.
     */
    private fun showInfo(sn: String, version: String) {
        binding.tvSn.text = getString(R.string.device_sn) + ": " + sn
        binding.tvVersion.text = getString(R.string.device_firmware_version) + ": " + version
    }
}
