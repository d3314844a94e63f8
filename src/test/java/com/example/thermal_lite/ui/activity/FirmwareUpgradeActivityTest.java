/*
 * Drives the upgrade end to end: the lite camera is put in the shadow USB manager, and the home
 * screen's upgrade button yields the intent for the upgrade screen. The file pick result is fed
 * back as a picker would return it. The camera's boot-mode restart is replayed as a detach and
 * re-attach broadcast pair. The main looper is then stepped one task at a time so each progress
 * text can be seen.
 */
package com.example.thermal_lite.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.example.thermal_lite.R;
import com.example.thermal_lite.camera.FirmwareUpgradeManager;
import com.example.thermal_lite.camera.USBMonitorManager;
import com.gartelor.standin.ShadowIrcamEngine;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A firmware file picked on the upgrade screen (opened from the SDK home screen) goes to the
 * plugged-in camera: the camera restarts in its boot mode, takes the whole file with its progress
 * shown, and the screen reports success.
 */
@RunWith(RobolectricTestRunner.class)
public class FirmwareUpgradeActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<FirmwareUpgradeActivity> controller;

    /**
     * Runs even when a test fails. controller is still null if the failure came before the upgrade
     * screen was built, which is why it is checked first. Releasing both manager singletons keeps
     * an open monitor or a running upgrade from reaching the next test.
     */
    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        FirmwareUpgradeManager.getInstance().release();
        USBMonitorManager.getInstance().destroyMonitor();
    }

    @Test
    public void firmwareFileIsSentWithProgressToItsEnd() throws Exception {
        UsbDevice camera = IrDisplayActivityTest.plugInLiteCamera(app);
        File firmware = new File(app.getCacheDir(), "AC020_firmware.bin");
        try (FileOutputStream out = new FileOutputStream(firmware)) {
            // The file holds 10000 zero bytes. Only the length matters, since the end check
            // compares it with the byte count upgradeBytes recorded, here 10000.
            out.write(new byte[10000]);
        }

        IrMainLiteActivity home = Robolectric.buildActivity(IrMainLiteActivity.class).setup().get();
        home.findViewById(R.id.btnUpgrade).performClick();
        controller = Robolectric.buildActivity(FirmwareUpgradeActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        FirmwareUpgradeActivity activity = controller.get();

        activity.findViewById(R.id.firmwareSingleUpgrade).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Hands the file URI back as the picker's OK result, and idle() lets the screen act on it
        // before the camera restarts.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(firmware)));
        IrDisplayActivityTest.idle();

        // the camera restarts in its boot mode: it leaves the bus and comes back
        shadowOf(app.getSystemService(UsbManager.class)).removeUsbDevice(camera);
        // The device is removed from the manager before the detach broadcast and added back before
        // the attach broadcast. Code reacting to either broadcast then finds the manager's device
        // list already matching it.
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, camera));
        IrDisplayActivityTest.idle();
        shadowOf(app.getSystemService(UsbManager.class)).addOrUpdateUsbDevice(camera, true);
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, camera));

        TextView progress = activity.findViewById(R.id.upgradeProgress);
        List<String> shown = new ArrayList<>();
        // idle() would run every queued task at once and leave only the last text. Running one
        // task at a time and recording each change keeps the intermediate progress values, with
        // consecutive repeats dropped.
        while (!shadowOf(Looper.getMainLooper()).isIdle()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            String text = progress.getText().toString();
            if (shown.isEmpty() || !shown.get(shown.size() - 1).equals(text)) {
                shown.add(text);
            }
        }
        assertEquals(firmware.length(), ShadowIrcamEngine.upgradeBytes);
        // The recorded list is the failure message, so a missing 100.0% step shows which texts did
        // appear.
        assertTrue(shown.toString(), shown.contains("固件升级 : 100.0%"));
        assertEquals("upgrade success!", shown.get(shown.size() - 1));
    }
}
