package com.dorritro.upgrademodel.utils;

import android.content.Context;

import com.dorritro.upgrademodel.UpgradeManager;
import com.dorritro.upgrademodel.bean.BinDao;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Finds and reads the firmware packages in the firmware folder (UpgradeManager's
 * FilePathType.FIRMWARE_PATH).
 */
public class VCIUtils {

    public interface FileCallBack {
        void result(int code, File file);
    }

    /**
     * Calls back synchronously with 0 and the first .bin file of the firmware folder (for a TC
     * device, the first whose name holds the device's hardware type), or with -1 and null.
     */
    public static void fileIsExist(FileCallBack callBack) {
        File[] files = new File(UpgradeManager.INSTANCE.getFirmwarePath(FilePathType.FIRMWARE_PATH)).listFiles();
        File found = null;
        if (files != null) {
            String hwType = UpgradeManager.mDeviceType == DeviceType.TC ? UpgradeManager.mTcPoxy.getHwType() : null;
            for (File f : files) {
                if (f.isFile() && f.getName().endsWith(".bin")
                        && (hwType == null || (!hwType.isEmpty() && f.getName().contains(hwType)))) {
                    found = f;
                    break;
                }
            }
        }
        if (callBack != null) {
            if (found != null) {
                callBack.result(0, found);
            } else {
                callBack.result(-1, null);
            }
        }
    }

    /**
     * The value of key in the section [section] of the ini files of the firmware folder (for a
     * package, the section is named by its file name), "" when absent. Lines are key=value.
     */
    public static String getVersion(String section, String key) {
        File[] files = new File(UpgradeManager.INSTANCE.getFirmwarePath(FilePathType.FIRMWARE_PATH)).listFiles();
        if (files == null) {
            return "";
        }
        for (File ini : files) {
            if (!ini.isFile() || !ini.getName().endsWith(".ini")) {
                continue;
            }
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(ini), StandardCharsets.UTF_8))) {
                String line;
                boolean inSection = false;
                while ((line = reader.readLine()) != null) {
                    String t = line.trim();
                    if (t.startsWith("[") && t.endsWith("]")) {
                        inSection = t.substring(1, t.length() - 1).trim().equals(section);
                        continue;
                    }
                    int eq = t.indexOf('=');
                    if (inSection && eq > 0 && t.substring(0, eq).trim().equalsIgnoreCase(key)) {
                        return t.substring(eq + 1).trim();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Calls back synchronously with 0 and the first .ufw (Bluetooth module firmware) of the
     * Bluetooth firmware folder, or with -1 and null.
     */
    public static void ufwFileIsExist(FileCallBack callBack) {
        File[] files = new File(UpgradeManager.INSTANCE.getFirmwarePath(FilePathType.BLUETOOTH_FIRMWARE_PATH)).listFiles();
        File found = null;
        if (files != null) {
            for (File f : files) {
                if (f.isFile() && f.getName().endsWith(".ufw")) {
                    found = f;
                    break;
                }
            }
        }
        if (callBack != null) {
            if (found != null) {
                callBack.result(0, found);
            } else {
                callBack.result(-1, null);
            }
        }
    }

    /**
     * The Bluetooth module firmware bundled with the app: the first asset named *.ufw.
     */
    private static String builtInFirmwareName(Context context) {
        try {
            String[] names = context.getAssets().list("");
            if (names != null) {
                for (String name : names) {
                    if (name.endsWith(".ufw")) {
                        return name;
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Version of the bundled Bluetooth module firmware, from its name ("..._V1.02.ufw" gives
     * "1.02"); "" without one.
     */
    public static String getBuiltInVersion(Context context) {
        String name = builtInFirmwareName(context);
        if (name == null || !name.contains("V")) {
            return "";
        }
        return name.substring(name.lastIndexOf("V") + 1, name.length() - ".ufw".length());
    }

    /**
     * Copies the bundled Bluetooth module firmware into the Bluetooth firmware folder; the copy,
     * or null without one.
     */
    public static File copyBlueFirmware(Context context) {
        String name = builtInFirmwareName(context);
        if (name == null) {
            return null;
        }
        File dir = new File(UpgradeManager.INSTANCE.getFirmwarePath(FilePathType.BLUETOOTH_FIRMWARE_PATH));
        dir.mkdirs();
        File out = new File(dir, name);
        try (InputStream in = context.getAssets().open(name); OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
            return out;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The header a VCI .bin carries for the firmware type fwType.
     */
    public static String getDeviceType(String fwType) {
        return fwType == null ? "" : fwType.trim();
    }

    /**
     * Whether the VCI reported a firmware type (the VCI answers "-1" without one).
     */
    public static boolean getDeviceTypeSupport(String fwType) {
        return fwType != null && !fwType.trim().isEmpty() && !"-1".equals(fwType.trim());
    }

    /**
     * Reads a VCI .bin: a header line with the device type, a line with the version ("name
     * version"), then the body, given as hexadecimal text with its size and byte sum.
     */
    public static BinDao readOriginal2Hex(File file) throws IOException {
        byte[] data = Files.readAllBytes(file.toPath());
        int first = indexOf(data, 0);
        int second = first < 0 ? -1 : indexOf(data, first + 1);
        if (second < 0) {
            throw new IOException("not a firmware file: " + file.getName());
        }
        BinDao binDao = new BinDao();
        binDao.binHead = new String(data, 0, first, StandardCharsets.US_ASCII).trim();
        binDao.binVersion = new String(data, first + 1, second - first - 1, StandardCharsets.US_ASCII).trim();
        StringBuilder body = new StringBuilder();
        long sum = 0;
        for (int i = second + 1; i < data.length; i++) {
            int b = data[i] & 0xFF;
            sum += b;
            body.append(Character.forDigit(b >> 4, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        binDao.binStrBody = body.toString().toUpperCase();
        binDao.binTotal = data.length - second - 1;
        binDao.checkSum = sum;
        return binDao;
    }

    private static int indexOf(byte[] data, int from) {
        for (int i = from; i < data.length; i++) {
            if (data[i] == '\n') {
                return i;
            }
        }
        return -1;
    }

}
