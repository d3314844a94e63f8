package com.gartelor.standin;

import com.gartelor.ac020library.IrcamEngine;
import com.gartelor.ac020library.bean.DevHandleParam;
import com.gartelor.ac020library.bean.IIrFrameCallback;
import com.gartelor.ac020library.bean.IUpgradeCallback;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Stand-in for the camera SDK's device library libAC020sdk.so (IrcamEngine's natives), which is
 * not in the tree. It plays a 256x192 lite camera: the handle opens, the camera reports its one
 * stream size, and once started the stream delivers a frame every 40 ms on a thread of its own:
 * the image half (YUYV, its luma following the temperature) then the temperature half (Kelvin
 * x 64, 25 °C with a 60 °C square in the middle). A firmware upgrade goes as on the device: the upgrade handle reports it
 * is ready, the first step checks the file and restarts the camera in its boot mode (it comes back
 * as a new USB connection), the upgrade step then takes the file in 4 KiB blocks with its progress
 * and reports the end (after a firmware step the camera restarts again). Natives not listed here keep Robolectric's default (0 or null).
 * Opened with a visible-light size (the TC001 Max's dual stream), the camera plays the dual frame
 * instead: the IR image (its luma following the temperature), the temperatures, the 2-line info
 * block, then the visible picture as RGB (a colour gradient with a white square in the middle). It
 * keeps the files of its storage as the SDK reads and writes them (advFileRead / advFileWrite):
 * from the start its management record (JSON with the serial number SERIAL) and its dual-light
 * calibration (192 bytes).
 */
@Implements(IrcamEngine.class)
public class ShadowIrcamEngine {
    public static final int WIDTH = 256;
    public static final int HEIGHT = 192;
    /** The serial number in the dual camera's management record. */
    public static final String SERIAL = "MAX2026000001";
    private static final int INFO_LINE = WIDTH * 2 * 2;

    private static volatile int vlWidth;
    private static volatile int vlHeight;
    private static final java.util.Map<String, byte[]> FILES = new java.util.concurrent.ConcurrentHashMap<>();

    private static volatile IIrFrameCallback frameCallback;
    private static volatile Thread stream;

    private static volatile IUpgradeCallback upgradeCallback;
    private static volatile boolean bootMode;
    /** The bytes the device has taken in its last upgrade step. */
    public static volatile long upgradeBytes;

    @Resetter
    public static void reset() {
        stopStream();
        frameCallback = null;
        upgradeCallback = null;
        bootMode = false;
        upgradeBytes = 0;
        vlWidth = 0;
        vlHeight = 0;
        FILES.clear();
    }

    private static void initFiles() {
        if (!FILES.isEmpty()) {
            return;
        }
        String record = "{\"sn\":\"" + SERIAL + "\",\"rn\":\"RN1\",\"guid\":\"0001\",\"timestamp\":\"2026-01-01\",\"model\":\"TC001 Max\"}";
        byte[] oem = new byte[512];
        byte[] text = record.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        System.arraycopy(text, 0, oem, 0, text.length);
        FILES.put("secd_cali_data/oem.bin", oem);
        byte[] fusion = new byte[192];
        for (int i = 0; i < fusion.length; i++) {
            fusion[i] = (byte) i;
        }
        FILES.put("default_data/dual_fusion.bin", fusion);
    }

    @Implementation
    protected int native_adv_file_read(String filePath, String downloadPath) {
        initFiles();
        byte[] data = FILES.get(filePath);
        if (data == null) {
            return -100; // CODE_OTHER_ERROR: no such file on the device
        }
        try {
            java.nio.file.Files.write(new java.io.File(downloadPath).toPath(), data);
        } catch (java.io.IOException e) {
            return -100;
        }
        return 0;
    }

    @Implementation
    protected int native_adv_file_write(String filePath, byte[] updateBytes, int size, int type) {
        initFiles();
        FILES.put(filePath, java.util.Arrays.copyOf(updateBytes, size));
        return 0;
    }

    @Implementation
    protected static int native_set_upgrade_callback(IUpgradeCallback cb) {
        upgradeCallback = cb;
        return 0;
    }

    @Implementation
    protected static int native_init_upgrade_handle(DevHandleParam devHandleParam) {
        IUpgradeCallback cb = upgradeCallback;
        if (cb == null) {
            return -1;
        }
        cb.onStatus(0); // STATUS_UPGRADE_INIT_SUCCESS
        return 0;
    }

    @Implementation
    protected static int native_check_device_mode(int upgradeMode, String binPath) {
        IUpgradeCallback cb = upgradeCallback;
        if (cb == null || binPath == null || !new java.io.File(binPath).isFile()) {
            if (cb != null) cb.onStatus(-1); // STATUS_UPGRADE_FAIL
            return -100; // CODE_OTHER_ERROR
        }
        bootMode = true;
        cb.onStatus(2); // STATUS_UPGRADE_RESET_ROOM: the camera restarts in its boot mode
        return 0;
    }

    @Implementation
    protected static int native_upgrade(int upgradeMode, int firmwareDownload, int bootDtbDownload, String binPath) {
        IUpgradeCallback cb = upgradeCallback;
        java.io.File file = binPath == null ? null : new java.io.File(binPath);
        boolean firmware = firmwareDownload == 1;
        // the firmware goes in only in boot mode; the data step follows the restart after it
        if (cb == null || file == null || !file.isFile()) {
            if (cb != null) cb.onStatus(-1);
            return -100; // CODE_OTHER_ERROR
        }
        if (firmware && !bootMode) {
            // a firmware step begun without the mode check (the TC001 Max's helper begins with
            // it) switches the camera to its boot mode on the open handle first
            bootMode = true;
            cb.onStatus(2); // STATUS_UPGRADE_RESET_ROOM
        }
        cb.onStatus(firmware ? 3 : 5); // START_UPGRADE_FIRMWARE / START_UPGRADE_WHOLE_DATA
        long size = file.length();
        long sent = 0;
        byte[] block = new byte[4096];
        try (java.io.InputStream in = new java.io.FileInputStream(file)) {
            int n;
            while ((n = in.read(block)) > 0) {
                sent += n;
                cb.onProgress(sent * 100f / size);
            }
        } catch (java.io.IOException e) {
            cb.onStatus(-1);
            return -100; // CODE_OTHER_ERROR
        }
        upgradeBytes = sent;
        bootMode = false;
        cb.onStatus(firmware ? 4 : 6); // FINISH_UPGRADE_FIRMWARE / FINISH_UPGRADE_WHOLE_DATA
        return 0;
    }

    @Implementation
    protected String native_ircam_version() {
        return "AC020-stand-in 1.0.0";
    }

    @Implementation
    protected String native_ircam_version_number() {
        return "1.0.0";
    }

    @Implementation
    protected static int native_init_handle_engine(DevHandleParam devHandleParam) {
        vlWidth = devHandleParam.getVlWidth();
        vlHeight = devHandleParam.getVlHeight();
        return 0;
    }

    @Implementation
    protected static long native_get_ircmd_handle() {
        return 1L;
    }

    @Implementation
    protected String native_get_usb_support_info() {
        return "{\"formats\":[{\"type\":0,\"size\":[\"" + WIDTH + "x" + (HEIGHT * 2) + "\"],\"fps\":[\"25\"]}]}";
    }

    @Implementation
    protected static int native_set_ir_frame_callback(IIrFrameCallback irFrameCallback) {
        frameCallback = irFrameCallback;
        return 0;
    }

    @Implementation
    protected static synchronized int native_video_stream_start() {
        if (stream == null) {
            Thread t = new Thread(ShadowIrcamEngine::play, "ac020-stand-in-stream");
            t.setDaemon(true);
            stream = t;
            t.start();
        }
        return 0;
    }

    @Implementation
    protected static int native_video_stream_resume() {
        return native_video_stream_start();
    }

    @Implementation
    protected static int native_video_stream_pause() {
        stopStream();
        return 0;
    }

    @Implementation
    protected static int native_video_stream_stop() {
        stopStream();
        return 0;
    }

    @Implementation
    protected static int native_video_stream_close() {
        stopStream();
        return 0;
    }

    private static synchronized void stopStream() {
        Thread t = stream;
        stream = null;
        if (t != null) {
            t.interrupt();
        }
    }

    /**
     * One dual frame: IR image, temperatures, info lines, visible picture (RGB, w x h).
     */
    public static byte[] dualFrame(int w, int h) {
        byte[] lite = frame();
        int irSize = WIDTH * HEIGHT * 2;
        byte[] frame = new byte[irSize * 2 + INFO_LINE + w * h * 3];
        System.arraycopy(lite, 0, frame, 0, irSize * 2);
        int offset = irSize * 2 + INFO_LINE;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                boolean square = Math.abs(x - w / 2) < w / 16 && Math.abs(y - h / 2) < h / 16;
                int i = offset + (y * w + x) * 3;
                frame[i] = (byte) (square ? 255 : x * 255 / w);
                frame[i + 1] = (byte) (square ? 255 : y * 255 / h);
                frame[i + 2] = (byte) (square ? 255 : 96);
            }
        }
        return frame;
    }

    /**
     * One frame of the stand-in camera.
     */
    public static byte[] frame() {
        byte[] frame = new byte[WIDTH * HEIGHT * 4];
        int offset = WIDTH * HEIGHT * 2;
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < WIDTH; x++) {
                boolean hot = Math.abs(x - WIDTH / 2) < 8 && Math.abs(y - HEIGHT / 2) < 8;
                int raw = Math.round(((hot ? 60f : 25f) + 273.15f) * 64);
                int i = offset + (y * WIDTH + x) * 2;
                frame[i] = (byte) raw;
                frame[i + 1] = (byte) (raw >> 8);
                // the image: its luma follows the temperature (YUYV, neutral chroma)
                frame[i - offset] = (byte) Math.round(64 + ((hot ? 60f : 25f) - 25f) * 4.7f);
                frame[i - offset + 1] = (byte) 128;
            }
        }
        return frame;
    }

    private static void play() {
        byte[] frame = vlWidth > 0 ? dualFrame(vlWidth, vlHeight) : frame();
        while (stream == Thread.currentThread()) {
            IIrFrameCallback cb = frameCallback;
            if (cb != null) {
                cb.onFrame(frame, frame.length);
            }
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
