/*
 * Tests the SDK below the app screens. plugInCamera registers a USB device, lets a USBMonitor
 * request permission and open it, and returns the control block the monitor hands to onConnect.
 * That block is loaded into a UvcHandleParam, which the IrcamEngine builder consumes. initHandle
 * then yields the IrcmdEngine used for device commands, while the engine itself serves the
 * supported sizes and the frame stream. The second test builds an engine on an empty handle param
 * and checks only what beginFirmwareUpgrade returns for its flags.
 */
package com.gartelor.ac020library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Point;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;

import com.gartelor.ac020library.bean.CommonParams;
import com.gartelor.ac020library.bean.ErrorCode;
import com.gartelor.ac020library.bean.HandleInitCallback;
import com.gartelor.ac020library.bean.IrcmdError;
import com.gartelor.ac020library.bean.UvcHandleParam;
import com.gartelor.irutilslibrary.LibIRTemp;
import com.gartelor.iruvccamera.bean.CameraSize;
import com.gartelor.iruvccamera.usb.OnDeviceConnectListener;
import com.gartelor.iruvccamera.usb.USBMonitor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The camera SDK's Java side against the device stand-in: the USB monitor hands out the plugged-in
 * camera, the builder makes an engine from it, and commands and frames come back from the device.
 */
@RunWith(RobolectricTestRunner.class)
public class IrcamEngineTest {

    private static USBMonitor.UsbControlBlock plugInCamera(Application app) {
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x0BDA, 0x5840, 0xEF, 2, 1,
                "maker", "M256", "1.0", new UsbConfiguration[0], "SN1", false, false, false, false, true)
                .build(new IUsbSerialReader.Stub() {
                    @Override public String getSerial(String packageName) { return "SN1"; }
                });
        shadowOf(app.getSystemService(UsbManager.class)).addOrUpdateUsbDevice(device, true);
        // The listener needs the monitor to request permission, but the monitor takes the listener
        // in its constructor. Both therefore go through AtomicReferences that the anonymous class
        // reads once they are set.
        AtomicReference<USBMonitor> monitor = new AtomicReference<>();
        AtomicReference<USBMonitor.UsbControlBlock> block = new AtomicReference<>();
        monitor.set(new USBMonitor(app, new OnDeviceConnectListener() {
            // Permission was granted by the true above, so the request leads on to onConnect,
            // which stores the control block.
            @Override public void onAttach(UsbDevice d) { monitor.get().requestPermission(d); }
            @Override public void onGranted(UsbDevice d, boolean granted) { }
            @Override public void onConnect(UsbDevice d, USBMonitor.UsbControlBlock b, boolean createNew) { block.set(b); }
            @Override public void onDisconnect(UsbDevice d, USBMonitor.UsbControlBlock b) { }
            @Override public void onDetach(UsbDevice d) { }
            @Override public void onCancel(UsbDevice d) { }
            // Any monitor error fails the test at once, instead of only leaving block null.
            @Override public void onException(Exception e) { throw new AssertionError(e); }
        }));
        monitor.get().register();
        // Draining the main looper lets the attach, permission and connect steps run before block
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("the monitor opens the attached camera", block.get());
        return block.get();
    }

    @Test
    public void engineBuiltForUsbCameraAnswersCommandsAndStreams() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UvcHandleParam uvc = new UvcHandleParam();
        assertTrue(uvc.setCtrlBlock(plugInCamera(app)));
        assertEquals(0x0BDA, uvc.getVenderId());
        // Bus 1 and device 2 come from the path /dev/bus/usb/001/002, and the path's leading part
        // is the USB file system name.
        assertEquals(1, uvc.getBusNum());
        assertEquals(2, uvc.getDevNum());
        assertEquals("/dev/bus/usb", uvc.getUsbFSName());

        IrcamEngine engine = IrcamEngine.Builder()
                .setDriverType(CommonParams.DriverType.USB_IR_UVC)
                .setUvcHandleParam(uvc)
                .setIrWidth(256).setIrHeight(192)
                .setStreamWidth(256).setStreamHeight(384)
                .setLogLevel(CommonParams.LogLevel.SDK_LOG_NO_PRINT)
                .build();
        // Product id 0x5840 passes from the control block through the builder into the engine's
        // handle param. The stream height of 384 is twice the IR height of 192, room for the image
        // and temperature halves of a frame.
        assertEquals(0x5840, engine.getDevHandleParam().getProductId());
        assertEquals(384, engine.getDevHandleParam().getStreamHeight());

        AtomicReference<IrcmdEngine> ircmd = new AtomicReference<>();
        // The assertNotNull right after requires the success callback to have run before
        // initHandle returns. onFail fails the test with the error code's name.
        engine.initHandle(new HandleInitCallback() {
            @Override public void onSuccess(IrcmdEngine ircmdEngine) { ircmd.set(ircmdEngine); }
            @Override public void onFail(ErrorCode errorCode) { throw new AssertionError(errorCode.name()); }
        });
        assertNotNull(ircmd.get());

        // a command and its answer
        byte[] version = new byte[12];
        assertEquals(IrcmdError.IRCMD_SUCCESS,
                ircmd.get().basicDeviceInfoGet(CommonParams.DeviceInfoType.TYPE_FIRMWARE_VERSION, version));
        // The buffer starts as zero bytes, and trim() drops any NUL characters left after the
        // version text before the comparison.
        assertEquals("V1.0.0", new String(version, StandardCharsets.US_ASCII).trim());

        // the supported sizes, parsed from the device's JSON
        List<CameraSize> sizes = engine.getUsbSupportInfo();
        assertEquals(1, sizes.size());
        assertEquals(256, sizes.get(0).width);
        assertEquals(384, sizes.get(0).height);
        assertEquals(25, sizes.get(0).fps[0]);

        // frames: image half then temperatures, measured with LibIRTemp
        CountDownLatch gotFrame = new CountDownLatch(1);
        AtomicReference<byte[]> frame = new AtomicReference<>();
        // compareAndSet keeps only the first frame, and clone copies it out of the array passed
        // in. The latch then wakes the test waiting below.
        engine.setIrFrameCallback((bytes, length) -> {
            frame.compareAndSet(null, bytes.clone());
            gotFrame.countDown();
        });
        // 0 is the success result for start and stop, and the await allows up to 5 s for the first
        // frame.
        assertEquals(0, engine.startVideoStream());
        assertTrue(gotFrame.await(5, TimeUnit.SECONDS));
        assertEquals(0, engine.stopVideoStream());
        byte[] temps = new byte[256 * 192 * 2];
        // The temperature half starts at byte 256 * 192 * 2 = 98304 and is just as long. LibIRTemp
        // reads it at 256 x 192, and its centre pixel (128, 96) must be 60 °C.
        System.arraycopy(frame.get(), 256 * 192 * 2, temps, 0, temps.length);
        LibIRTemp libIRTemp = new LibIRTemp(256, 192);
        libIRTemp.setTempData(temps);
        assertEquals(60f, libIRTemp.getTemperatureOfPoint(new Point(128, 96)).averageTemperature, 0.05f);

        // closing the stream closes the USB handle too
        engine.closeVideoStream();
        // After closeVideoStream the control block is gone, and a further stop returns -1.
        assertNull(engine.getDevHandleParam().getCtrlBlock());
        assertEquals(-1, engine.stopVideoStream());
    }

    @Test
    public void upgradeRejectsFirmwareAndWholeDataTogether() {
        IrcamEngine engine = IrcamEngine.Builder()
                .setDriverType(CommonParams.DriverType.USB_IR_UVC)
                .setUvcHandleParam(new UvcHandleParam())
                .setLogLevel(CommonParams.LogLevel.SDK_LOG_NO_PRINT)
                .build();
        // values()[0] is the first declared upgrade mode. With both flags true the call must
        // return -1; with the second flag false it must return anything other than -1.
        assertEquals(-1, engine.beginFirmwareUpgrade(CommonParams.UpgradeMode.values()[0], true, true, "fw.bin"));
        assertFalse(engine.beginFirmwareUpgrade(CommonParams.UpgradeMode.values()[0], true, false, "fw.bin") == -1);
    }
}
