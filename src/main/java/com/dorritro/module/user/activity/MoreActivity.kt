/*
 * Menu for the TS004. Each row opens another screen when tapped: some through ARouter paths with
 * extras, and the TS004 settings screens through explicit Intents. The screen keeps no state. Its
 * one runtime check is the connection type, read when the firmware row is tapped.
 */
package com.dorritro.module.user.activity

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.dorritro.lib.core.device.DeviceAllType
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.lib.core.socket.WebSocketProxy
import com.dorritro.module.user.R
import com.dorritro.module.user.databinding.ActivityMoreBinding
import com.dorritro.thermal.ts004.activity.TS04AutoSaveActivity
import com.dorritro.thermal.ts004.activity.TS04StorageSpaceActivity
import com.dorritro.thermal.ts004.activity.TS04TisrActivity

/**
 * The TS004's "more" screen (route /user/ts004More): device information, super resolution, auto
 * save, storage space, firmware update, the TS004 FAQ and the electronic manuals.
 */
class MoreActivity : BaseActivity<ActivityMoreBinding>() {

    override fun initContentLayoutId() = R.layout.activity_more

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleView.setLeftClickListener { finish() }
        binding.tvDeviceInfo.setOnClickListener {
            // False makes DeviceDetailsActivity read from the TS004 repository instead of the
            // TC007 one.
            ARouter.getInstance().build("/user/device_information").withBoolean("IS_TC007", false).navigation(this)
        }
        // the TS004 screens have no route
        binding.tvTisr.setOnClickListener { startActivity(Intent(this, TS04TisrActivity::class.java)) }
        binding.tvAutoSave.setOnClickListener { startActivity(Intent(this, TS04AutoSaveActivity::class.java)) }
        binding.tvStorageSpace.setOnClickListener { startActivity(Intent(this, TS04StorageSpaceActivity::class.java)) }
        binding.tvFirmware.setOnClickListener {
            // Read on each tap, so this reflects the current connection. Any connect type other
            // than TS004_PRO, including no connection, sends "TS004".
            val devType = if (WebSocketProxy.getInstance().connectType == DeviceAllType.TS004_PRO) "TS004Pro" else "TS004"
            ARouter.getInstance().build("/app/FirmwareActivity").withString("dev_type", devType).navigation(this)
        }
        binding.tvQuestion.setOnClickListener {
            ARouter.getInstance().build("/user/question").withBoolean("isTS001", false).navigation(this)
        }
        binding.tvManual.setOnClickListener {
            // This path must match the route of ElectronicManualActivity. Renaming either one
            // breaks this row.
            ARouter.getInstance().build("/user/electronic_manual").navigation(this)
        }
    }
}
