/*
 * Shows the Bluetooth check result when the screen opens, then turns the one button into either
 * "continue upgrade" or "recover". Each tap re-reads the adapter state. If Bluetooth is on, the
 * tap posts the continue event and closes the screen; if it is off, the tap asks the adapter to
 * enable and updates the texts to match.
 */
package com.dorritro.upgrademodel.activity;

import android.bluetooth.BluetoothAdapter;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dorritro.upgrademodel.R;
import com.dorritro.upgrademodel.utils.FirmwareConstants;

import org.greenrobot.eventbus.EventBus;

/**
 * Checks the phone's Bluetooth for a Bluetooth upgrade that could not connect. Bluetooth on: the
 * upgrade may go on (FirmwareConstants 100017). Bluetooth off: it can be switched on here, and
 * the upgrade then goes on (100018).
 */
public class BluetoothDiagnosisActivity extends BaseActivity {

    private TextView tvTitle;
    private TextView tvTip;
    private Button btnRetry;
    /**
     * True only when this screen's own enable() request succeeded; it decides which of the two
     * event codes a later tap posts.
     */
    private boolean recovered;

    @Override
    protected void init() {
        setContentView(R.layout.lib_activity_bluetooth_upgrade_diagnosis);
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle = findViewById(R.id.tv_title);
        tvTip = findViewById(R.id.tv_tip);
        btnRetry = findViewById(R.id.btn_retry);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        btnRetry.setOnClickListener(v -> onAction());
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        setStatusBar(findViewById(R.id.tb_top_view));
    }

    @Override
    protected void initData() {
        super.initData();
        check();
    }

    private boolean isBluetoothOn() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A device without a Bluetooth adapter gets null here and is treated as off.
        return adapter != null && adapter.isEnabled();
    }

    private void check() {
        tvTitle.setText(R.string.ble_status_checking);
        if (isBluetoothOn()) {
            tvTitle.setText(R.string.ble_status_normal_use);
            tvTip.setText(R.string.ble_status_normal_continue_upgrade_tips);
            btnRetry.setText(R.string.ble_continue_upgrade);
        } else {
            tvTitle.setText(R.string.ble_status_check_error_tips);
            tvTip.setText(R.string.ble_status_recover_tips);
            btnRetry.setText(R.string.ble_status_recover_btn);
        }
        btnRetry.setVisibility(View.VISIBLE);
    }

    private void onAction() {
        // The state is read again on every tap, so Bluetooth switched on outside this screen also
        // lets the upgrade go on, with code 100017 because recovered stays false.
        if (isBluetoothOn()) {
            EventBus.getDefault().post(new FirmwareConstants(recovered ? 100018 : 100017));
            finish();
            return;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // enable() only starts switching the adapter on, so a following tap checks isBluetoothOn
        // again before posting.
        recovered = adapter != null && adapter.enable();
        if (recovered) {
            tvTitle.setText(R.string.ble_status_recover_success);
            tvTip.setText(R.string.ble_status_normal_continue_upgrade_tips);
            btnRetry.setText(R.string.ble_continue_upgrade);
        } else {
            // The tip and button keep their recover texts, so tapping again retries enabling.
            tvTitle.setText(R.string.ble_status_recover_failure);
        }
    }
}
