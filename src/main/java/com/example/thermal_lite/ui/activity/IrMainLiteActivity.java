/*
 * Acts as the thermal module's start menu. Setup installs the toolbar, makes the activity the
 * click listener for four buttons, and asks for storage and camera permissions. Each button then
 * starts another screen. When an intent reaches this existing instance while the firmware upgrade
 * manager reports an unfinished upgrade, the upgrade screen is reopened. The permission result
 * only produces a warning toast.
 */
package com.example.thermal_lite.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.gartelor.commonlibrary.base.BaseActivity;
import com.gartelor.commonlibrary.base.BaseViewModel;
import com.example.thermal_lite.R;
import com.example.thermal_lite.camera.FirmwareUpgradeManager;
import com.example.thermal_lite.databinding.ActivityIrMainLiteBinding;

public class IrMainLiteActivity extends BaseActivity<BaseViewModel, ActivityIrMainLiteBinding> implements View.OnClickListener {

    /**
     * Request code given to requestPermissions and matched again in onRequestPermissionsResult, so
     * the two uses must stay equal.
     */
    private final int REQUEST_PERMISSION = 1000;
    private final String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    private static final String TAG = "IrMainActivity";

    @Override
    public int getLayoutId() {
        return R.layout.activity_ir_main_lite;
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d(TAG, "onNewIntent");
        // onNewIntent runs when an intent is delivered to this already running instance, so a
        // pending upgrade takes the user straight back to the upgrade screen instead of the menu.
        if (FirmwareUpgradeManager.getInstance().isNeedContinueUpgrade()) {
            Intent intentUpgrade = new Intent(this, FirmwareUpgradeActivity.class);
            startActivity(intentUpgrade);
        }
    }

    @Override
    public void initData(Bundle bundle) {
        setSupportActionBar(mBinding.toolbar);
        mBinding.btnMonitorConnect.setOnClickListener(this);
        mBinding.btnIRDisplay.setOnClickListener(this);
        mBinding.btnUpgrade.setOnClickListener(this);
        mBinding.btnIRTest.setOnClickListener(this);
        checkPermissions(permissions);
    }

    /**
     * Stops at the first permission not yet granted and requests the whole array in one call, so
     * at most one system dialog is raised per check. It returns true only when every listed
     * permission was already granted.
     */
    private boolean checkPermissions(String[] permissions) {
        boolean flag = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSION);
                flag = false;
                break;
            }
        }
        return flag;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnMonitorConnect) {
            Intent intentViewFinder = new Intent(this, USBInfoActivity.class);
            startActivity(intentViewFinder);
        } else if (id == R.id.btnIRDisplay) {
            Intent intentViewFinder = new Intent(this, IrDisplayActivity.class);
            startActivity(intentViewFinder);
        } else if (id == R.id.btnUpgrade) {
            Intent intentUpgrade = new Intent(this, FirmwareUpgradeActivity.class);
            startActivity(intentUpgrade);
        } else if (id == R.id.btnIRTest) {
            Intent intentUpgrade = new Intent(this, FirmwareUpgradeActivity.class);
            startActivity(intentUpgrade);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION) {
            // Only the first entry is inspected, which matches the first permission in the
            // requested array (read external storage). An empty result array, which Android
            // delivers when the request is interrupted, shows nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                Toast.makeText(this, "If you want to use this function, you need to provide the corresponding permissions for the application in the settings", Toast.LENGTH_LONG).show();
            }
        }
    }


}
