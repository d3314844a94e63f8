package com.dorritro.upgrademodel.utils;

import com.dorritro.upgrademodel.UpgradeManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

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
     * The value of key in the ini file of the package fileName (same name, extension .ini, in
     * the firmware folder; else the folder's first .ini). Lines are key=value; "" when absent.
     */
    public static String getVersion(String fileName, String key) {
        File dir = new File(UpgradeManager.INSTANCE.getFirmwarePath(FilePathType.FIRMWARE_PATH));
        String base = fileName.contains(".") ? fileName.substring(0, fileName.lastIndexOf('.')) : fileName;
        File ini = new File(dir, base + ".ini");
        if (!ini.isFile()) {
            ini = null;
            File[] files = dir.listFiles();
            if (files != null) {
                for (File f : files) {
                    if (f.isFile() && f.getName().endsWith(".ini")) {
                        ini = f;
                        break;
                    }
                }
            }
        }
        if (ini == null) {
            return "";
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(ini), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int eq = line.indexOf('=');
                if (eq > 0 && line.substring(0, eq).trim().equalsIgnoreCase(key)) {
                    return line.substring(eq + 1).trim();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
