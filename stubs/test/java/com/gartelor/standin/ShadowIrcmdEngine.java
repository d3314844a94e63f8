package com.gartelor.standin;

import com.gartelor.ac020library.IrcmdEngine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the camera SDK's command library libircmd020.so (IrcmdEngine's natives), which is
 * not in the tree. It answers the device-information reads with the stand-in camera's name,
 * versions and serial number, and keeps the algorithm parameters and ISP registers written to it
 * (read back as written, 0 before); it keeps its gain (high at start) and its contrast and detail
 * levels (0 at start), and takes the lid ("pot") calibration: restore clears it, the automatic
 * calibration measures at the current gain and save keeps that gain's result (savedPotGains lists
 * the gains saved, in order). Every other command keeps Robolectric's default, 0, which the SDK
 * reads as success with zeroed output values.
 */
@Implements(IrcmdEngine.class)
public class ShadowIrcmdEngine {
    /** Answers of basicDeviceInfoGet, by CommonParams.DeviceInfoType value. */
    static final String[] DEVICE_INFO = {
            "AC020 stand-in",   // device name
            "V1.0.0",           // firmware version
            "0001",             // customer id
            "0BDA",             // vendor id
            "5840",             // product id
            "SN0000000001",     // serial number
            "PN-STANDIN",       // part number
            "ISP 1.0",          // ISP version
            "SYS 1.0",          // system version
            "DATA 1.0",         // whole data version
            "SENSOR-0",         // sensor id
    };

    @Implementation
    protected int nativeBasicDeviceInfoGet(long handle, int type, byte[] info) {
        if (type < 0 || type >= DEVICE_INFO.length || info == null) {
            return -200;
        }
        byte[] text = DEVICE_INFO[type].getBytes(StandardCharsets.US_ASCII);
        java.util.Arrays.fill(info, (byte) 0);
        System.arraycopy(text, 0, info, 0, Math.min(text.length, info.length));
        return 0;
    }

    private static final Map<Integer, Integer> ALGORITHM_PARAMS = new HashMap<>();
    private static final Map<Long, Long> ISP_REGISTERS = new HashMap<>();

    private static volatile int gain = 1;
    private static volatile int contrast;
    private static volatile int detail;
    private static volatile boolean potMeasured;
    /** The gains (1 high, 0 low) whose lid calibration was saved, in order. */
    public static final java.util.List<Integer> savedPotGains = new java.util.concurrent.CopyOnWriteArrayList<>();

    @Resetter
    public static void reset() {
        synchronized (ALGORITHM_PARAMS) {
            ALGORITHM_PARAMS.clear();
            ISP_REGISTERS.clear();
        }
        gain = 1;
        contrast = 0;
        detail = 0;
        potMeasured = false;
        savedPotGains.clear();
    }

    @Implementation
    protected int nativeBasicGainSet(long handle, int paramVal) {
        if (paramVal != 0 && paramVal != 1) {
            return -200;
        }
        gain = paramVal;
        return 0;
    }

    @Implementation
    protected int nativeBasicGainGet(long handle, int[] paramVal) {
        if (paramVal == null || paramVal.length == 0) {
            return -200;
        }
        paramVal[0] = gain;
        return 0;
    }

    @Implementation
    protected int nativeBasicGlobalContrastLevelSet(long handle, int paramVal) {
        contrast = paramVal;
        return 0;
    }

    @Implementation
    protected int nativeBasicGlobalContrastLevelGet(long handle, int[] paramVal) {
        paramVal[0] = contrast;
        return 0;
    }

    @Implementation
    protected int nativeBasicImageDetailEnhanceLevelSet(long handle, int paramVal) {
        detail = paramVal;
        return 0;
    }

    @Implementation
    protected int nativeBasicCurrentDetailEnhanceLevelGet(long handle, int[] paramVal) {
        paramVal[0] = detail;
        return 0;
    }

    @Implementation
    protected int nativeBasicRestoreDefaultData(long handle, int paramType) {
        if (paramType == 5) { // BASIC_RESTROE_RMCOVER_DATA
            potMeasured = false;
        }
        return 0;
    }

    @Implementation
    protected int nativeAdvAutoRmcoverCali(long handle) {
        potMeasured = true;
        return 0;
    }

    @Implementation
    protected int nativeBasicSaveData(long handle, int paramType) {
        if (paramType == 4) { // BASIC_SAVE_RMCOVER_DATA
            if (!potMeasured) {
                return -200;
            }
            savedPotGains.add(gain);
            potMeasured = false;
        }
        return 0;
    }

    @Implementation
    protected int nativeAdvAlgorithmParametersWrite(long handle, int index, int[] params) {
        if (params == null || params.length == 0) {
            return -200;
        }
        synchronized (ALGORITHM_PARAMS) {
            ALGORITHM_PARAMS.put(index, params[0]);
        }
        return 0;
    }

    @Implementation
    protected int nativeAdvAlgorithmParametersRead(long handle, int index, int[] params) {
        if (params == null || params.length == 0) {
            return -200;
        }
        synchronized (ALGORITHM_PARAMS) {
            params[0] = ALGORITHM_PARAMS.getOrDefault(index, 0);
        }
        return 0;
    }

    @Implementation
    protected int nativeAdvISPParamWrite(long handle, long address, long[] value) {
        if (value == null || value.length == 0) {
            return -200;
        }
        synchronized (ALGORITHM_PARAMS) {
            ISP_REGISTERS.put(address, value[0] & 0xffffffffL);
        }
        return 0;
    }

    @Implementation
    protected int nativeAdvISPParamRead(long handle, long address, long[] value) {
        if (value == null || value.length == 0) {
            return -200;
        }
        synchronized (ALGORITHM_PARAMS) {
            value[0] = ISP_REGISTERS.getOrDefault(address, 0L);
        }
        return 0;
    }
}
