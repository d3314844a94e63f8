/*
 * Success screen shown after a firmware upgrade. init loads the layout, makes both the button and
 * the back icon close the screen, and shows tv_tip1 only for TC devices; initTitle then fits the
 * status bar to the top view.
 */
package com.dorritro.upgrademodel.activity;

import android.view.View;

import com.dorritro.upgrademodel.R;
import com.dorritro.upgrademodel.UpgradeManager;
import com.dorritro.upgrademodel.utils.DeviceType;

public class FirmwareUpgradeSuccessActivity extends BaseActivity {
    @Override
    protected void init() {
        setContentView(R.layout.lib_activity_firmware_upgrade_success);
        findViewById(R.id.btn_back).setOnClickListener(v->{
            finish();
        });
        findViewById(R.id.iv_back).setOnClickListener(v->{
            finish();
        });
        if (UpgradeManager.mDeviceType == DeviceType.TC) {
            findViewById(R.id.tv_tip1).setVisibility(View.VISIBLE);

        }
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        View statusBarView = findViewById(R.id.tb_top_view);
        setStatusBar(statusBarView);
    }
}
