/*
 * Keeps the user on this setup screen until fine location permission is granted and the system
 * location switch is on, then opens TC04ConnectTips1Activity with the same device type and closes
 * itself. checkState is the one place that reads both conditions, shows or hides the permission
 * and switch panels, and moves on. It runs once at creation, in the permission request callback,
 * from the open button when nothing is missing, and whenever the switch listener reports a change.
 */
package com.dorritro.thermal.tc004.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.elvishew.xlog.XLog
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.dorritro.lib.core.device.DeviceAllType
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.lib.core.tools.PermissionTool
import com.dorritro.lib.core.utils.LocationUtil
import com.dorritro.thermal.tc004.R
import com.dorritro.thermal.tc004.databinding.ActivityTc04PermissionBinding

class TC04PermissionActivity : BaseActivity<ActivityTc04PermissionBinding>(){

    override fun initContentLayoutId(): Int = R.layout.activity_tc04_permission

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // May be null when the extra is absent; the value is only passed on to the next screen in
        // checkState.
        binding.deviceType = intent.getSerializableExtra("DEVICE_ALL_TYPE") as DeviceAllType?

        binding.tvToOpen.setOnClickListener {
            // Permission is handled before the switch, so one tap deals with at most one missing
            // condition.
            if (!XXPermissions.isGrantedPermissions(this, Permission.ACCESS_FINE_LOCATION)) {
                PermissionTool.requestLocation(this) {
                    binding.clPermission.visibility = View.GONE
                    checkState()
                }
            } else if (!LocationUtil.isLocationEnabled(this)) {
                LocationUtil.jumpSwitchActivity(this)
            } else {
                checkState()
            }
        }

        LocationUtil.addSwitchStateListener(this) { isLocationEnabled ->
            XLog.i("位置信息开关状态：${if (isLocationEnabled) "已开启" else "已关闭"}")
            binding.clSwitch.visibility = if (isLocationEnabled) View.GONE else View.VISIBLE
            checkState()
        }
        checkState()
    }

    private fun checkState() {
        val isPermissionOk = XXPermissions.isGrantedPermissions(this, Permission.ACCESS_FINE_LOCATION)
        val isSwitchOk = LocationUtil.isLocationEnabled(this)
        binding.clPermission.visibility = if (isPermissionOk) View.GONE else View.VISIBLE
        binding.clSwitch.visibility = if (isSwitchOk) View.GONE else View.VISIBLE

        // Both conditions are required; finish removes this screen so that going back from the
        // next screen does not return here.
        if (isPermissionOk && isSwitchOk) {
            startActivity(Intent(this, TC04ConnectTips1Activity::class.java).apply {
                putExtra("DEVICE_ALL_TYPE", binding.deviceType)
            })
            finish()
        }
    }

}
