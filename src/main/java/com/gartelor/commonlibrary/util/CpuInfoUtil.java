/*
 * Collects device hardware facts and turns them into a coarse performance tier. Memory figures
 * come from ActivityManager. The core count and maximum clock come from files under
 * /sys/devices/system/cpu, with /proc/cpuinfo as a fallback, and the hardware name comes from the
 * last line of /proc/cpuinfo. judgeDeviceLevel combines a memory tier from judgeMemory with a
 * clock tier from judgeCPU. The numeric file readers report failure as -1 instead of throwing.
 */
package com.gartelor.commonlibrary.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class CpuInfoUtil {
    public static final String TAG = "Themis";

    /** Device level is unknown. */
    public static final int DEVICE_LEVEL_UNKNOWN = -1;

    /** Device level low. */
    public static final int DEVICE_LEVEL_LOW = 0;

    /** Device level middle. */
    public static final int DEVICE_LEVEL_MID = 1;

    /** Device level high. */
    public static final int DEVICE_LEVEL_HIGH = 2;

    /** Const for unknown value of device info. */
    public static final int DEVICEINFO_UNKNOWN = -1;


    /**
     * 获取总内存
     *
     * @param context context
     * @return 总内存
     */
    public static long getTotalMemory(Context context) {
        // totalMem is in bytes; judgeMemory converts it to MiB.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return info.totalMem;
    }

    /**
     * 获取CPU最大频率KHZ
     *
     * @return CPU最大频率KHZ
     */
    public static int getCPUMaxFreqKHz() {
        int maxFreq = -1;
        try {
            // The core count is read again on each loop test. The cpuinfo_max_freq file of every
            // core that exists and is readable is parsed, and the largest value in kHz is kept.
            for (int i = 0; i < getNumberOfCPUCores(); i++) {
                String filename = "/sys/devices/system/cpu/cpu" + i + "/cpufreq/cpuinfo_max_freq";
                File cpuInfoMaxFreqFile = new File(filename);
                if (cpuInfoMaxFreqFile.exists() && cpuInfoMaxFreqFile.canRead()) {
                    byte[] buffer = new byte[128];
                    FileInputStream stream = new FileInputStream(cpuInfoMaxFreqFile);
                    try {
                        stream.read(buffer);
                        // Only the leading digits are kept, so a file holding "2841600\n" yields
                        // 2841600. A file that starts with a non-digit gives an empty string; the
                        // resulting NumberFormatException is swallowed so the remaining cores are
                        // still read.
                        int endIndex = 0;
                        //Trim the first number out of the byte buffer.
                        while (Character.isDigit(buffer[endIndex]) && endIndex < buffer.length) {
                            endIndex++;
                        }
                        String str = new String(buffer, 0, endIndex);
                        Integer freqBound = Integer.parseInt(str);
                        if (freqBound > maxFreq) {
                            maxFreq = freqBound;
                        }
                    } catch (NumberFormatException e) {
                        //Fall through and use /proc/cpuinfo.
                    } finally {
                        stream.close();
                    }
                }
            }
            // Fallback when no core file produced a value: the first "cpu MHz" line is scaled to
            // kHz. If that line is missing, -1 × 1000 = -1000 does not exceed -1, so the result
            // stays -1.
            if (maxFreq == -1) {
                FileInputStream stream = new FileInputStream("/proc/cpuinfo");
                try {
                    int freqBound = parseFileForValue("cpu MHz", stream);
                    freqBound *= 1000; //MHz -> kHz
                    if (freqBound > maxFreq) {
                        maxFreq = freqBound;
                    }
                } finally {
                    stream.close();
                }
            }
        } catch (IOException e) {
            // Any read failure discards values already found and reports unknown.
            maxFreq = -1; //Fall through and return unknown (-1).
        }
        return maxFreq;
    }

    /**
     * Number of CPUs in the system calculations
     *
     * @return number of CPUs in the system.
     * -1 on error
     */
    public static int getNumberOfCPUCores() {
        int cores;
        try {
            // Tries the possible range first, then present, then counts the cpuN directory
            // entries. A null listing throws NullPointerException, which is caught and reported as
            // -1, the same as a SecurityException.
            cores = getCoresFromFileInfo("/sys/devices/system/cpu/possible");
            if (cores == -1) {
                cores = getCoresFromFileInfo("/sys/devices/system/cpu/present");
            }
            if (cores == -1) {
                // Count the cpuN entries in the cpu directory instead.
                cores = new File("/sys/devices/system/cpu/").listFiles(CPU_FILTER).length;
            }
        } catch (SecurityException | NullPointerException e) {
            cores = -1;
        }
        return cores;
    }

    /**
     * Reads only the first line of the file and parses it as a core range; a missing or unreadable
     * file gives -1.
     */
    private static int getCoresFromFileInfo(String filePath) {
        InputStream is = null;
        try {
            is = new FileInputStream(filePath);
            BufferedReader buf = new BufferedReader(new InputStreamReader(is));
            String fileContents = buf.readLine();
            buf.close();
            return getCoresFromFileString(fileContents);
        } catch (IOException e) {
            return -1;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    //Do nothing.
                }
            }
        }
    }

    /**
     * Accepts names made of "cpu" followed only by digits, such as cpu0 or cpu12, and rejects
     * cpufreq or cpuidle. The bare name "cpu" also passes, because the digit loop does not run.
     */
    private static final FileFilter CPU_FILTER = new FileFilter() {
        @Override
        public boolean accept(File pathname) {
            String path = pathname.getName();
            //regex is slow, so checking char by char.
            if (path.startsWith("cpu")) {
                for (int i = 3; i < path.length(); i++) {
                    if (!Character.isDigit(path.charAt(i))) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
    };

    private static int getCoresFromFileString(String str) {
        // Only a range starting at 0 is accepted: "0-7" gives 7 + 1 = 8. "0", "1-3" or "0-3,5"
        // return -1, so the caller tries the next source.
        if (str == null || !str.matches("0-[\\d]+$")) {
            return -1;
        }
        return Integer.valueOf(str.substring(2)) + 1;
    }

    private static int parseFileForValue(String textToMatch, FileInputStream stream) {
        // Only a single read of at most 1024 bytes is searched, so a key that appears later in the
        // file is not found. An empty stream makes read return -1, and the loop is skipped.
        byte[] buffer = new byte[1024];
        try {
            int length = stream.read(buffer);
            for (int i = 0; i < length; i++) {
                // Matching starts only at offset 0 or just after a newline, so the key must begin
                // a line. Characters are compared one by one, and a full match passes the index of
                // its last character to extractValue.
                if (buffer[i] == '\n' || i == 0) {
                    if (buffer[i] == '\n') {
                        i++;
                    }
                    for (int j = i; j < length; j++) {
                        int token = j - i;
                        if (buffer[j] != textToMatch.charAt(token)) {
                            break;
                        }
                        if (token == textToMatch.length() - 1) {
                            return extractValue(buffer, j);
                        }
                    }
                }
            }
            return -1;
        } catch (IOException e) {
            return -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static int extractValue(byte[] buffer, int index) {
        // Scans forward on the same line to the first digit and parses the digit run that follows.
        // "cpu MHz : 1804.000" yields 1804, because parsing stops at the dot; reaching a newline
        // first gives -1.
        while (index < buffer.length && buffer[index] != '\n') {
            if (Character.isDigit(buffer[index])) {
                int start = index;
                index++;
                while (index < buffer.length && Character.isDigit(buffer[index])) {
                    index++;
                }
                String str = new String(buffer, 0, start, index - start);
                return Integer.parseInt(str);
            }
            index++;
        }
        return -1;
    }

    /**
     * 获取可用内存
     *
     * @param context context
     * @return 可用内存
     */
    public static long getAvailMemory(Context context) {// 获取android当前可用内存大小
        // availMem, like totalMem, is in bytes.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);

        return mi.availMem;
    }

    /**
     * 获取手机品牌
     *
     * @return 手机品牌
     */
    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * 获取手机型号
     *
     * @return 手机型号
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * 获取硬件名称
     *
     * @return 获取硬件名称
     */
    public static String getHardWare() {
        FileReader fr = null;
        try {
            // Every line is read, but only the last one is kept. If it contains "Hardware", the
            // text after the first colon and its following whitespace is returned, so "Hardware :
            // Qualcomm" gives "Qualcomm". Otherwise, or after a read error, Build.HARDWARE is
            // returned.
            fr = new FileReader("/proc/cpuinfo");
            BufferedReader br = new BufferedReader(fr);
            String text = "";
            String newLine;
            while ((newLine = br.readLine()) != null) {
                text = newLine;
            }
            if (text.contains("Hardware")) {
                String[] array = text.split(":\\s+", 2);
                return array[1];
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fr != null) {
                try {
                    fr.close();
                } catch (IOException e) {
                    //Do nothing.
                }
            }
        }
        return Build.HARDWARE;
    }

    /**
     * 是依据用户手机配置计算的一个评分
     * 依据是内存的大小和CPU的最大频率，分高中低三个档次
     * <p>
     * 注意：不建议业务使用，业务可采用自己测得的指标判断
     *
     * @param context Context
     * @return 设备的系统瓶颈  0：低，1 : 中，2 高，-1 未知
     */
    public static int judgeDeviceLevel(Context context) {
        // Memory tiers run from 0 to 4 and CPU tiers from 0 to 3, wider than the DEVICE_LEVEL
        // constants. Memory tier 0 or 1, or CPU tier 0, gives LOW. Memory tier 2 with CPU tier 1
        // or more gives MID. Memory tier 3 or 4 gives HIGH only with CPU tier 3 and MID otherwise.
        // For example, 8192 MiB (tier 4) with a 2800 MHz clock (tier 3) gives HIGH.
        int memoryLevel = judgeMemory(context);
        int cpuLevel = judgeCPU();

        if (memoryLevel == DEVICE_LEVEL_LOW || memoryLevel == DEVICE_LEVEL_MID || cpuLevel == DEVICE_LEVEL_LOW) {
            return DEVICE_LEVEL_LOW;
        } else if (memoryLevel == DEVICE_LEVEL_HIGH && cpuLevel >= DEVICE_LEVEL_MID) {
            return DEVICE_LEVEL_MID;
        } else if (memoryLevel > DEVICE_LEVEL_HIGH) {
            return cpuLevel > DEVICE_LEVEL_MID ? DEVICE_LEVEL_HIGH : DEVICE_LEVEL_MID;
        }

        return -1;
    }

    private static int judgeMemory(Context context) {
        // Converts bytes to MiB, then applies thresholds at 2000, 3000, 4000 and 6000. A device
        // with 3072 MiB lands in tier 2 because 3072 exceeds 3000.
        long memory = getTotalMemory(context) / (1024 * 1024);
        if (memory <= 2000) {
            return 0;
        } else {
            if (memory <= 3000) {
                return 1;
            } else {
                if (memory <= 4000) {
                    return 2;
                } else {
                    if (memory <= 6000) {
                        return 3;
                    }
                    return 4;
                }
            }
        }
    }

    private static int judgeCPU() {
        String hardwareVersion = getHardWare();
        if (hardwareVersion.contains("qcom") || hardwareVersion.contains("Qualcomm")) {

        } else if (hardwareVersion.contains("kirin")) {

        } else {

        }
        // Converts kHz to MHz by integer division and tiers the result at 1600, 2000 and 2500. An
        // unknown frequency of -1 kHz becomes 0 MHz and falls in tier 0.
        int cpuMhz = getCPUMaxFreqKHz() / 1000;
        if (cpuMhz <= 1600) {
            return 0;
        } else if (cpuMhz <= 2000) {
            return 1;
        } else if (cpuMhz <= 2500) {
            return 2;
        }
        return 3;
    }
}
