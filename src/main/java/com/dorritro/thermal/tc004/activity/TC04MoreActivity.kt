/*
 * Menu page for the device that opens either the device info page or the storage space page.
 */
package com.dorritro.thermal.tc004.activity

import android.content.Intent
import android.os.Bundle
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.thermal.tc004.R
import com.dorritro.thermal.tc004.databinding.ActivityTc04MoreBinding

class TC04MoreActivity : BaseActivity<ActivityTc04MoreBinding>() {

    override fun initContentLayoutId(): Int = R.layout.activity_tc04_more

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // No extras are passed; TC04DeviceInfoActivity fetches its own data through
        // TC004Repository.
        binding.tvDeviceInfo.setOnClickListener {
            startActivity(Intent(this, TC04DeviceInfoActivity::class.java))
        }

        binding.tvStorageSpace.setOnClickListener {
            startActivity(Intent(this, TC04StorageSpaceActivity::class.java))
        }
    }

}
