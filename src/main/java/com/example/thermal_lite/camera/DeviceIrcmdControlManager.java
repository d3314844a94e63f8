package com.example.thermal_lite.camera;

import android.util.Log;

import com.gartelor.ac020library.IrcamEngine;
import com.gartelor.ac020library.IrcmdEngine;
import com.gartelor.ac020library.bean.IrcmdError;
import com.gartelor.commoncomponent.Const;
import com.gartelor.commonlibrary.util.FileUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * Holds the command engine (and the camera engine it came from) of the open lite camera, for the
 * screens and dialogs that send commands; both are null while no camera is open. Also the bit
 * helpers of the ISP register editor.
 */
public class DeviceIrcmdControlManager {
    private static final String TAG = "DeviceIrcmdControl";

    private static DeviceIrcmdControlManager mInstance;

    private volatile IrcmdEngine mIrcmdEngine;
    private volatile IrcamEngine mIrcamEngine;
    private volatile boolean mSendFPGACommand;
    private volatile String mISPChangePath;

    private DeviceIrcmdControlManager() {
    }

    public static synchronized DeviceIrcmdControlManager getInstance() {
        if (mInstance == null) {
            mInstance = new DeviceIrcmdControlManager();
        }
        return mInstance;
    }

    public IrcmdEngine getIrcmdEngine() {
        return mIrcmdEngine;
    }

    public IrcamEngine getIrcamEngine() {
        return mIrcamEngine;
    }

    void setEngines(IrcamEngine ircamEngine, IrcmdEngine ircmdEngine) {
        mIrcamEngine = ircamEngine;
        mIrcmdEngine = ircmdEngine;
        sendFPGAParamIfNeeded();
    }

    /**
     * Marks that the FPGA parameters (fpga.json of the parameter folder) are to be written to the
     * camera: at once when a camera is open, else when the next one opens.
     */
    public void setSendFPGACommand(boolean sendFPGACommand) {
        mSendFPGACommand = sendFPGACommand;
        sendFPGAParamIfNeeded();
    }

    private void sendFPGAParamIfNeeded() {
        IrcmdEngine engine = mIrcmdEngine;
        if (!mSendFPGACommand || engine == null) {
            return;
        }
        mSendFPGACommand = false;
        String text = FileUtil.getStringFromFile(Const.DATA_FILE_SAVE_PATH + File.separator + "fpga.json");
        try {
            JSONArray arr = new JSONArray(text);
            for (int i = 0; i < arr.length(); i++) {
                JSONObject item = arr.getJSONObject(i);
                int address = Integer.parseInt(item.getString("address").substring(2), 16);
                IrcmdError ret = engine.advAlgorithmParametersWrite(address, new int[]{(int) item.getDouble("value")});
                Log.d(TAG, "fpga " + item.getString("name") + " = " + ret);
            }
        } catch (JSONException | RuntimeException e) {
            Log.e(TAG, "fpga.json: " + e.getMessage());
        }
    }

    /**
     * The ISP parameter file sendISPParam writes to the camera.
     */
    public void setISPChangePath(String path) {
        mISPChangePath = path;
    }

    /**
     * Writes each field of the ISP parameter file that carries a value into its register
     * (read, the field's bits replaced, written back).
     */
    public void sendISPParam() {
        IrcmdEngine engine = mIrcmdEngine;
        String path = mISPChangePath;
        if (engine == null || path == null) {
            return;
        }
        try {
            JSONArray arr = new JSONArray(FileUtil.getStringFromFile(path));
            for (int i = 0; i < arr.length(); i++) {
                JSONObject item = arr.getJSONObject(i);
                if (!item.has("value")) {
                    continue;
                }
                String text = item.getString("address");
                long address = Long.parseLong(text.startsWith("0x") || text.startsWith("0X") ? text.substring(2) : text, 16);
                long[] register = new long[1];
                if (engine.advISPParamRead(address, register) != IrcmdError.IRCMD_SUCCESS) {
                    continue;
                }
                long value = byteArrToBinStr(item.getString("name"), intToBytes2(register[0]), 4,
                        item.getInt("begin"), item.getInt("end"), intToBytes2(item.getLong("value")));
                engine.advISPParamWrite(address, new long[]{value});
            }
        } catch (JSONException | RuntimeException e) {
            Log.e(TAG, path + ": " + e.getMessage());
        }
    }

    /**
     * The low 32 bits of value, most significant byte first.
     */
    public static byte[] intToBytes2(long value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    private static long toLong(byte[] bytes, int length) {
        long v = 0;
        for (int i = 0; i < length; i++) {
            v = (v << 8) | (bytes[i] & 0xff);
        }
        return v;
    }

    private static long fieldMask(int begin, int end) {
        return ((1L << (end - begin + 1)) - 1) << begin;
    }

    /**
     * The field of a register (bits begin..end of the length bytes, most significant byte first)
     * as decimal text.
     */
    public static String getReadValue(String name, byte[] bytes, int length, int begin, int end) {
        long register = toLong(bytes, length);
        long field = (register & fieldMask(begin, end)) >>> begin;
        Log.d(TAG, name + " = " + field);
        return String.valueOf(field);
    }

    /**
     * The register (bytes, length of them) with its bits begin..end replaced by the value in
     * writeValue (4 bytes, most significant first).
     */
    public static long byteArrToBinStr(String name, byte[] bytes, int length, int begin, int end, byte[] writeValue) {
        long register = toLong(bytes, length);
        long value = toLong(writeValue, 4);
        long mask = fieldMask(begin, end);
        long result = (register & ~mask) | ((value << begin) & mask);
        Log.d(TAG, name + ": " + Long.toBinaryString(register) + " -> " + Long.toBinaryString(result));
        return result;
    }
}
