/*
 * Engines live in a static map keyed by handles counted up from 1, so latest() finds the newest
 * one by the largest key, and reset() empties the map but leaves the counter where it is. Each
 * native call looks up its engine by handle and does nothing, or returns 0, when the handle is
 * unknown. The set and get calls branch on the type code and store callbacks and settings in the
 * Engine, which update() then reads for every frame it builds.
 */
package com.gartelor.standin;

import com.gartelor.ac020library.dual.DualGpuApi;
import com.gartelor.ac020library.dual.DualGpuParam;
import com.gartelor.ac020library.dual.IDualCaptureCallback;
import com.gartelor.ac020library.dual.IDualTempCallback;
import com.gartelor.ac020library.dual.IDualUpdateCallback;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the camera SDK's dual-light fusion library libgpu_image.so (DualGpuApi's natives),
 * which is not in the tree. Each engine created keeps its settings and, for every dual frame it is
 * handed (IR image YUYV 256x192, temperatures 256x192, visible light RGB after them), builds the
 * picture of its surface size by mix mode: the IR picture (grey from the image's luma), the
 * visible one, or the two blended (SPO: a quarter IR). The picture goes to the capture callback
 * when a photo is asked for and to the update callback while frame updates are on; the
 * temperatures go to the temperature callback turned to the engine's grid (portrait for rotate
 * 0 and 2). Manual alignment adds up the moves and keeps the angle, and reports them as a 2x3
 * affine matrix of floats; calibration data that holds a manual registration (flag 1 at 192, the
 * matrix after it) sets them from it. Disparity: range 0..100, default 50, distance = 0.5 m +
 * disparity / 20.
 */
@Implements(DualGpuApi.class)
public class ShadowDualGpuApi {
    private static final int IR_W = 256;
    private static final int IR_H = 192;
    private static final int IR_SIZE = IR_W * IR_H * 2;

    /** One fusion engine. */
    public static class Engine {
        public final int surfaceWidth;
        public final int surfaceHeight;
        final int vlWidth;
        final int vlHeight;
        final int rotate;
        public volatile int mixMode = 6; // MODE_MIX
        volatile boolean updateFrameEnable;
        volatile float disparity = 50;
        volatile IDualCaptureCallback captureCallback;
        volatile IDualTempCallback tempCallback;
        volatile IDualUpdateCallback updateCallback;
        public volatile byte[] picture;
        public volatile boolean aligning;
        public float alignX;
        public float alignY;
        public float alignAngle;

        Engine(DualGpuParam p) {
            surfaceWidth = Math.max(1, p.getSurfaceWidth());
            surfaceHeight = Math.max(1, p.getSurfaceHeight());
            vlWidth = p.getVlWidth();
            vlHeight = p.getVlHeight();
            rotate = p.getRotate();
        }
    }

    private static final Map<Long, Engine> ENGINES = new HashMap<>();
    private static long nextPtr = 1;

    @Resetter
    public static synchronized void reset() {
        ENGINES.clear();
    }

    /** The engine last created and not destroyed, or null. */
    public static synchronized Engine latest() {
        Engine last = null;
        long max = 0;
        for (Map.Entry<Long, Engine> e : ENGINES.entrySet()) {
            if (e.getKey() > max) {
                max = e.getKey();
                last = e.getValue();
            }
        }
        return last;
    }

    private static synchronized Engine engine(long ptr) {
        return ENGINES.get(ptr);
    }

    @Implementation
    protected static synchronized long nativeCreate(DualGpuParam config) {
        long ptr = nextPtr++;
        ENGINES.put(ptr, new Engine(config));
        return ptr;
    }

    @Implementation
    protected static synchronized void nativeDestroy(long ptr) {
        ENGINES.remove(ptr);
    }

    @Implementation
    protected static void nativeSetObj(long ptr, int type, Object obj) {
        Engine e = engine(ptr);
        if (e == null) return;
        if (type == DualGpuApi.NativeSetArgsType.SET_ARGS_CAPTURE_CALLBACK.getValue()) {
            e.captureCallback = (IDualCaptureCallback) obj;
        } else if (type == DualGpuApi.NativeSetArgsType.SET_ARGS_TEMP_CALLBACK.getValue()) {
            e.tempCallback = (IDualTempCallback) obj;
        } else if (type == DualGpuApi.NativeSetArgsType.SET_ARGS_UPDATE_CALLBACK.getValue()) {
            e.updateCallback = (IDualUpdateCallback) obj;
        }
    }

    @Implementation
    protected static void nativeSetInt(long ptr, int type, int value) {
        Engine e = engine(ptr);
        if (e == null) return;
        if (type == DualGpuApi.NativeSetArgsType.SET_ARGS_TYPE_SET_FUSION.getValue()) {
            e.mixMode = value;
        } else if (type == DualGpuApi.NativeSetArgsType.SET_ARGS_UPDATE_FRAME_ENABLE.getValue()) {
            e.updateFrameEnable = value == 1;
        }
    }

    @Implementation
    protected static int nativeGetInt(long ptr, int type) {
        Engine e = engine(ptr);
        if (e == null) return 0;
        if (type == DualGpuApi.NativeGetArgsType.GET_ARGS_TYPE_FUSION.getValue()) return e.mixMode;
        if (type == DualGpuApi.NativeGetArgsType.GET_ARGS_ALIGN_MAX_DISP.getValue()) return 100;
        if (type == DualGpuApi.NativeGetArgsType.GET_ARGS_ALIGN_MIN_DISP.getValue()) return 0;
        if (type == DualGpuApi.NativeGetArgsType.GET_ARGS_ALIGN_DEFAULT_DISPARITY.getValue()) return 50;
        return 0;
    }

    @Implementation
    protected static void nativeSetData(long ptr, int type, byte[] args) {
        Engine e = engine(ptr);
        if (e == null || args == null) return;
        if (type == DualGpuApi.NativeSetArgsType.SET_ARGS_TYPE_UPDATE_IR_DATA.getValue()) {
            update(e, args);
        } else if (type == DualGpuApi.NativeSetArgsType.SET_ARGS_TAKE_PHOTO.getValue()) {
            IDualCaptureCallback cb = e.captureCallback;
            byte[] picture = e.picture;
            if (cb != null) {
                cb.onFrame(picture != null ? picture.clone() : new byte[e.surfaceWidth * e.surfaceHeight * 4]);
            }
        } else if (type == DualGpuApi.NativeSetArgsType.SET_ARGS_TYPE_SET_DISP.getValue()) {
            e.disparity = readFloat(args, 0);
        } else if (type == DualGpuApi.NativeSetArgsType.SET_ARGS_TYPE_UPDATE_PARAMETERS.getValue() && args.length >= 217 && args[192] == 1) {
            e.alignX = readFloat(args, 201);
            e.alignY = readFloat(args, 213);
            e.alignAngle = (float) Math.toDegrees(Math.atan2(readFloat(args, 205), readFloat(args, 193)));
        } else if (type == DualGpuApi.NativeSetArgsType.SET_ARGS_ALIGN_START.getValue()) {
            e.aligning = true;
        } else if (type == DualGpuApi.NativeSetArgsType.SET_ARGS_ALIGN_TRANSLATE_PARAMETER.getValue() && e.aligning) {
            e.alignX += readFloat(args, 0);
            e.alignY += readFloat(args, 4);
        } else if (type == DualGpuApi.NativeSetArgsType.SET_ARGS_ALIGN_ROTATE_PARAMETER.getValue() && e.aligning) {
            e.alignAngle = readFloat(args, 0);
        } else if (type == DualGpuApi.NativeSetArgsType.SET_ARGS_ALIGN_FINISH.getValue()) {
            e.aligning = false;
        }
    }

    @Implementation
    protected static void nativeGetData(long ptr, int type, byte[] args) {
        Engine e = engine(ptr);
        if (e == null || args == null) return;
        ByteBuffer out = ByteBuffer.wrap(args).order(ByteOrder.LITTLE_ENDIAN);
        if (type == DualGpuApi.NativeGetArgsType.GET_ARGS_TYPE_MANUAL_REGISTRATION.getValue() && args.length >= 24) {
            double rad = Math.toRadians(e.alignAngle);
            out.putFloat((float) Math.cos(rad)).putFloat((float) -Math.sin(rad)).putFloat(e.alignX)
                    .putFloat((float) Math.sin(rad)).putFloat((float) Math.cos(rad)).putFloat(e.alignY);
        } else if (type == DualGpuApi.NativeGetArgsType.GET_ARGS_ALIGN_DISP.getValue() && args.length >= 4) {
            out.putFloat(0.5f + e.disparity / 20f);
        }
    }

    private static float readFloat(byte[] data, int offset) {
        return data.length >= offset + 4 ? ByteBuffer.wrap(data, offset, 4).order(ByteOrder.LITTLE_ENDIAN).getFloat() : 0f;
    }

    /** Builds the picture and the temperatures of one dual frame and hands them to the callbacks. */
    private static void update(Engine e, byte[] frame) {
        int vlOffset = IR_SIZE * 2;
        boolean hasVl = e.vlWidth > 0 && frame.length >= vlOffset + e.vlWidth * e.vlHeight * 3;
        boolean portrait = e.rotate == 0 || e.rotate == 2;
        int w = e.surfaceWidth;
        int h = e.surfaceHeight;
        byte[] picture = new byte[w * h * 4];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // the point of the landscape source pictures under this surface point
                float u = portrait ? (float) y / h : (float) x / w;
                float v = portrait ? 1f - (float) (x + 1) / w : (float) y / h;
                int ix = Math.min(IR_W - 1, (int) (u * IR_W));
                int iy = Math.min(IR_H - 1, (int) (v * IR_H));
                int ir = frame[(iy * IR_W + ix) * 2] & 0xFF;
                int r = ir, g = ir, b = ir;
                if (hasVl && e.mixMode != 0) {
                    int vx = Math.min(e.vlWidth - 1, (int) (u * e.vlWidth));
                    int vy = Math.min(e.vlHeight - 1, (int) (v * e.vlHeight));
                    int i = vlOffset + (vy * e.vlWidth + vx) * 3;
                    int vr = frame[i] & 0xFF, vg = frame[i + 1] & 0xFF, vb = frame[i + 2] & 0xFF;
                    int irPart = e.mixMode == 1 ? 0 : e.mixMode == 4 ? 1 : 2; // quarters of IR
                    r = (ir * irPart + vr * (4 - irPart)) / 4;
                    g = (ir * irPart + vg * (4 - irPart)) / 4;
                    b = (ir * irPart + vb * (4 - irPart)) / 4;
                }
                int o = (y * w + x) * 4;
                picture[o] = (byte) r;
                picture[o + 1] = (byte) g;
                picture[o + 2] = (byte) b;
                picture[o + 3] = (byte) 0xFF;
            }
        }
        e.picture = picture;

        IDualUpdateCallback update = e.updateCallback;
        if (update != null && e.updateFrameEnable) {
            update.onUpdateStart();
            update.onUpdateFrame(picture.clone());
            update.onUpdateEnd();
        }

        IDualTempCallback temp = e.tempCallback;
        if (temp != null && frame.length >= IR_SIZE * 2) {
            int gw = portrait ? IR_H : IR_W;
            int gh = portrait ? IR_W : IR_H;
            byte[] remap = new byte[192 * 256 * 16 + 192 * 256 * 2 + 8];
            for (int y = 0; y < gh; y++) {
                for (int x = 0; x < gw; x++) {
                    int sx = portrait ? y : x;
                    int sy = portrait ? IR_H - 1 - x : y;
                    int s = IR_SIZE + (sy * IR_W + sx) * 2;
                    int d = gw * y * 16 + x * 8;
                    remap[d] = frame[s];
                    remap[d + 1] = frame[s + 1];
                }
            }
            temp.onFrame(remap);
        }
    }
}
