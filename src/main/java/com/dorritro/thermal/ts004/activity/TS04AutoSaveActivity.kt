/*
 * Shows one switch tied to a stored auto-sync flag. onCreate reads the flag from SharedManager to
 * set the switch, and each later toggle writes the new state straight back; no device call is
 * made.
 */
package com.dorritro.thermal.ts004.activity

import android.os.Bundle
import com.dorritro.lib.core.common.SharedManager
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.thermal.ts004.R
import com.dorritro.thermal.ts004.databinding.ActivityTs04AutoSaveBinding

/**
 * 自动保存
 */
class TS04AutoSaveActivity : BaseActivity<ActivityTs04AutoSaveBinding>() {

    override fun initContentLayoutId() = R.layout.activity_ts04_auto_save

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The switch is set before the listener is attached, so loading the stored value does not
        // trigger a write.
        binding.switchCompat.isChecked = SharedManager.is04AutoSync()
        binding.switchCompat.setOnCheckedChangeListener { _, isChecked ->
            SharedManager.set04AutoSync(isChecked)
        }
    }
}
