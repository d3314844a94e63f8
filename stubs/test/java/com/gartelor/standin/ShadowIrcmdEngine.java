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
 * (read back as written, 0 before); every other command keeps Robolectric's default, 0, which the
 * SDK reads as success with zeroed output values.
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

    @Resetter
    public static void reset() {
        synchronized (ALGORITHM_PARAMS) {
            ALGORITHM_PARAMS.clear();
            ISP_REGISTERS.clear();
        }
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
