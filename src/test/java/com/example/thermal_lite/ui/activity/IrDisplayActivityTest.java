/*
 * Every test starts from the same setup, which leaves the display screen ready with the main
 * looper drained. First a lite camera is added to the shadow USB manager with permission granted.
 * Then the home screen's display button yields the intent that builds the display screen. The
 * tests open menu entries by passing a RoboMenuItem to onOptionsItemSelected, then follow the
 * started intent into the next screen or read the newest dialog and toast from the Robolectric
 * shadows. plugInLiteCamera and idle are static so the firmware upgrade and USB info tests reuse
 * them.
 */
package com.example.thermal_lite.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.thermal_lite.R;
import com.example.thermal_lite.camera.CameraPreviewManager;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The SDK's display screen, opened from its home screen with the lite camera plugged in: it
 * streams the camera's frames, and an FPGA parameter saved in the FPGA editor is written to the
 * camera and read back by the display screen's FPGA check; a field written on the ISP register
 * screen keeps the other fields of its register; the calibration dialog corrects a temperature with
 * the lite tau tables.
 */
@RunWith(RobolectricTestRunner.class)
public class IrDisplayActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<IrDisplayActivity> display;

    /**
     * Builds the device at /dev/bus/usb/001/002 with vendor id 0x3474 and product id 0x4321, the
     * ids the USB info test expects in its log. The serial reader stub answers SN1 for any
     * package, and the true passed to addOrUpdateUsbDevice grants permission for the device.
     */
    static UsbDevice plugInLiteCamera(Application app) {
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x3474, 0x4321, 0xEF, 2, 1,
                "maker", "M256", "1.0", new UsbConfiguration[0], "SN1", false, false, false, false, true)
                .build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "SN1";
                    }
                });
        shadowOf(app.getSystemService(UsbManager.class)).addOrUpdateUsbDevice(device, true);
        return device;
    }

    /**
     * Runs the tasks queued on the main looper, including ones those tasks post, so clicks and
     * broadcasts have taken effect before the next assertion.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void openDisplay() {
        plugInLiteCamera(app);
        IrMainLiteActivity home = Robolectric.buildActivity(IrMainLiteActivity.class).setup().get();
        home.findViewById(R.id.btnIRDisplay).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        display = Robolectric.buildActivity(IrDisplayActivity.class, intent).setup();
        idle();
    }

    @After
    public void closeDisplay() {
        // The idle after destroy lets teardown work posted to the main looper finish before the
        // next test's setup.
        display.pause().stop().destroy();
        idle();
    }

    @Test
    public void fpgaParameterIsWrittenAndReadBack() throws Exception {
        IrDisplayActivity activity = display.get();
        // the camera streams: a frame of image and temperature rows arrives
        long end = SystemClock.uptimeMillis() + 5000;
        // Frames arrive from another thread, so the loop polls every 20 ms for up to 5 s instead
        // of draining the looper. The assertion after the loop fails if no frame came in time.
        while (CameraPreviewManager.getInstance().getFrameIrAndTempData().length == 0 && SystemClock.uptimeMillis() < end) {
            Thread.sleep(20);
        }
        // 256 * 192 * 4 = 196608 bytes: an image half and a temperature half, each 256 * 192
        // pixels of two bytes.
        assertEquals(256 * 192 * 4, CameraPreviewManager.getInstance().getFrameIrAndTempData().length);

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.group_edit_fpga));
        Intent editIntent = shadowOf(activity).getNextStartedActivity();
        ActivityController<FPGAParamEditActivity> edit = Robolectric.buildActivity(FPGAParamEditActivity.class, editIntent).setup();
        EditText text = edit.get().findViewById(R.id.etEditFpga);
        // The editor shows the saved parameters as a JSON array whose first entry must be bypass,
        // so setting value 7 at index 0 changes only that parameter.
        JSONArray params = new JSONArray(text.getText().toString());
        assertEquals("bypass", params.getJSONObject(0).getString("name"));
        params.getJSONObject(0).put("value", 7);
        text.setText(params.toString());
        edit.get().findViewById(R.id.saveApply).performClick();
        edit.pause().stop().destroy();
        idle();

        // The check dialog lists each parameter as name ; address ; value. bypass must read back
        // 7, and its neighbour sig_c must still read 0.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.group_check_fpga));
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = shadowOf(dialog).getMessage().toString();
        assertTrue(message, message.contains("bypass ; 0x0096 ; 7"));
        assertTrue(message, message.contains("sig_c ; 0x0097 ; 0"));
    }

    @Test
    public void ispFieldWriteKeepsTheOtherFieldsOfItsRegister() {
        display.get().onOptionsItemSelected(new RoboMenuItem(R.id.group_edit_isp_write_read));
        Intent intent = shadowOf(display.get()).getNextStartedActivity();
        ActivityController<ISPParamReadWriteActivity> isp = Robolectric.buildActivity(ISPParamReadWriteActivity.class, intent).setup();
        idle();
        RecyclerView rows = isp.get().findViewById(R.id.recyclerView);
        // Children 0 and 1 are the first two rows laid out. The name checks confirm they are
        // agc_enable and agc_level before any write.
        View enable = rows.getChildAt(0);
        View level = rows.getChildAt(1);
        assertEquals("agc_enable", ((TextView) enable.findViewById(R.id.isp_name)).getText().toString());
        assertEquals("agc_level", ((TextView) level.findViewById(R.id.isp_name)).getText().toString());

        ((EditText) level.findViewById(R.id.et_isp_value)).setText("200");
        // The level is written first and the enable second. If writing one field replaced the
        // whole register, the enable write would wipe the level and its read-back of 200 would
        // fail.
        level.findViewById(R.id.btn_write).performClick();
        ((EditText) enable.findViewById(R.id.et_isp_value)).setText("1");
        enable.findViewById(R.id.btn_write).performClick();
        // The read clicks put the device's values back into the edit fields, which the assertions
        // then compare with what was written.
        level.findViewById(R.id.btn_read).performClick();
        enable.findViewById(R.id.btn_read).performClick();

        assertEquals("200", ((EditText) level.findViewById(R.id.et_isp_value)).getText().toString());
        assertEquals("1", ((EditText) enable.findViewById(R.id.et_isp_value)).getText().toString());
        isp.pause().stop().destroy();
    }

    @Test
    public void calibrationDialogCorrectsATemperatureWithTheTauTables() {
        display.get().onOptionsItemSelected(new RoboMenuItem(R.id.group_calibration_api));
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The row's fourth child is its button, which opens the input dialog holding the
        // correction values.
        ViewGroup row = sheet.findViewById(R.id.icv_temp_correction);
        // the row's button (title, value, switch, button)
        row.getChildAt(3).performClick();
        idle();
        AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button is pressed without any edit, so the dialog's own values are used.
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        String toast = ShadowToast.getTextOfLatestToast();
        // The toast carries the corrected value after this prefix, and it is parsed below as a
        // float.
        assertTrue(toast.startsWith("correct temp is : "));
        // 200 °C through the stand-in's radiometric correction at the dialog's values
        assertEquals(201.0, Float.parseFloat(toast.substring("correct temp is : ".length())), 0.05);
    }

    @Test
    public void calibrationDialogReportsFailForTooFewCorrectionValues() {
        display.get().onOptionsItemSelected(new RoboMenuItem(R.id.group_calibration_api));
        idle();
        ViewGroup row = ShadowDialog.getLatestDialog().findViewById(R.id.icv_temp_correction);
        row.getChildAt(3).performClick();
        idle();
        AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(input).getView()).setText("200.0");
        // The dialog text is replaced with the single value 200.0, which leaves too few correction
        // values, so the screen answers with a fail toast.
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("fail", ShadowToast.getTextOfLatestToast());
    }
}
