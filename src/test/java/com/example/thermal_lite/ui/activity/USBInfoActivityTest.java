/*
 * Both tests share open(), which plugs in the lite camera and clicks the home screen's
 * monitor-connect button. It then builds the USB info screen from the intent that was started and
 * drains the main looper so the attach callbacks have logged. The first test reads the log text
 * view; the second fills the stream fields and saves.
 */
package com.example.thermal_lite.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import com.example.thermal_lite.R;
import com.gartelor.commonlibrary.util.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The USB info screen, opened from the SDK home screen with the lite camera plugged in, logs the
 * camera's ids and the stream sizes it supports; a field left empty saves none of the stream settings.
 */
@RunWith(RobolectricTestRunner.class)
public class USBInfoActivityTest {

    private ActivityController<USBInfoActivity> open() {
        Application app = RuntimeEnvironment.getApplication();
        IrDisplayActivityTest.plugInLiteCamera(app);
        IrMainLiteActivity home = Robolectric.buildActivity(IrMainLiteActivity.class).setup().get();
        home.findViewById(R.id.btnMonitorConnect).performClick();
        ActivityController<USBInfoActivity> info = Robolectric.buildActivity(USBInfoActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        IrDisplayActivityTest.idle();
        return info;
    }

    @Test
    public void showsTheCamerasIdsAndSupportedSizes() {
        ActivityController<USBInfoActivity> info = open();

        String log = ((TextView) info.get().findViewById(R.id.tvContent)).getText().toString();
        // The ids are concatenated as decimal ints, so the log must contain getProductId=17185
        // getVendorId=13428.
        assertTrue(log, log.contains("onAttach:getProductId=" + 0x4321 + " getVendorId=" + 0x3474));
        assertTrue(log, log.contains("SupportedSize : 256 * 384"));
        assertTrue(log, log.contains("SupportedFps : 25"));
        info.pause().stop().destroy();
    }

    @Test
    public void anEmptyFieldSavesNoneOfTheStreamSettings() {
        ActivityController<USBInfoActivity> info = open();
        ((TextView) info.get().findViewById(R.id.etHeight)).setText("300");
        ((TextView) info.get().findViewById(R.id.etWidth)).setText("");
        info.get().findViewById(R.id.saveParam).performClick();
        // The height is read with 386 as the default, so a stored 300 would fail the check; this
        // shows the typed height was not saved while the width field was empty.
        assertEquals(386, SharedPreferencesUtils.getInt(RuntimeEnvironment.getApplication(), "KEY_DEFAULT_STREAM_HEIGHT", 386));
        info.pause().stop().destroy();
    }
}
