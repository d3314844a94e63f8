// Stand-in for the camera SDK's UVC camera (com.gartelor.iruvc.uvc, a native device library not in
// the tree): the USB thermal camera itself. While previewing it sends a frame every 40 ms to its
// frame callback: a 256 x 192 YUYV image (luma from the temperature) followed by the 256 x 192
// temperature plane (16-bit little endian, Kelvin x 64). The scene is 25 °C with a 60 °C square in
// the middle, so the centre of the picture reads 60 °C.
package com.gartelor.iruvc.uvc;

import com.gartelor.iruvc.utils.IFrameCallback;
import com.gartelor.iruvccamera.usb.USBMonitor;

public class UVCCamera {
    public static final int WIDTH = 256;
    public static final int HEIGHT = 192;
    public static final float SCENE_TEMP = 25f;
    public static final float HOT_TEMP = 60f;

    private static long nextPtr = 1;

    private final long nativePtr;
    private final USBMonitor.UsbControlBlock ctrlBlock;
    private final int width;
    private final int height;
    private volatile IFrameCallback frameCallback;
    private volatile Thread streamThread;

    public UVCCamera(USBMonitor.UsbControlBlock ctrlBlock) {
        this(ctrlBlock, WIDTH, HEIGHT);
    }

    public UVCCamera(USBMonitor.UsbControlBlock ctrlBlock, int width, int height) {
        synchronized (UVCCamera.class) {
            nativePtr = nextPtr++;
        }
        this.ctrlBlock = ctrlBlock;
        this.width = width;
        this.height = height;
    }

    public long getNativePtr() {
        return nativePtr;
    }

    public USBMonitor.UsbControlBlock getCtrlBlock() {
        return ctrlBlock;
    }

    public void setFrameCallback(IFrameCallback callback) {
        frameCallback = callback;
    }

    public synchronized int onStartPreview() {
        if (streamThread != null) {
            return 0;
        }
        Thread t = new Thread(() -> {
            byte[] frame = sceneFrame(width, height);
            while (!Thread.currentThread().isInterrupted()) {
                IFrameCallback cb = frameCallback;
                if (cb != null) {
                    cb.onFrame(frame.clone());
                }
                try {
                    Thread.sleep(40);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "UVCCamera-stream");
        t.setDaemon(true);
        streamThread = t;
        t.start();
        return 0;
    }

    public synchronized int onStopPreview() {
        Thread t = streamThread;
        streamThread = null;
        if (t != null) {
            t.interrupt();
        }
        return 0;
    }

    public boolean isPreviewing() {
        return streamThread != null;
    }

    public void onDestroyPreview() {
        onStopPreview();
        frameCallback = null;
    }

    /** One frame: the image plane, then the temperature plane. */
    public static byte[] sceneFrame(int width, int height) {
        int pixels = width * height;
        byte[] frame = new byte[pixels * 4];
        int sq = Math.min(width, height) / 6;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                boolean hot = Math.abs(x - width / 2) < sq && Math.abs(y - height / 2) < sq;
                float t = hot ? HOT_TEMP : SCENE_TEMP;
                int i = y * width + x;
                int luma = Math.max(0, Math.min(255, (int) ((t - 20f) * 255f / 50f)));
                frame[i * 2] = (byte) luma;
                frame[i * 2 + 1] = (byte) 128;
                int raw = Math.round((t + 273.15f) * 64f);
                frame[pixels * 2 + i * 2] = (byte) raw;
                frame[pixels * 2 + i * 2 + 1] = (byte) (raw >> 8);
            }
        }
        return frame;
    }
}
