/*
 * Measures files and folders on disk and converts byte counts to KB, MB or GB with two decimals,
 * using 1024 per step.
 */
package com.dorritro.upgrademodel.utils;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class FileSizeUtil {
    public static final int SIZETYPE_B = 1;
    public static final int SIZETYPE_KB = 2;
    public static final int SIZETYPE_MB = 3;
    public static final int SIZETYPE_GB = 4;

    /**
     * Size in bytes of the file, or of everything inside the folder.
     */
    public static long getFilesSize(String path) {
        return size(new File(path));
    }

    /**
     * Walks the tree recursively: a missing path counts 0, a file its length, and a folder the sum
     * of its children; a folder whose listFiles gives null adds nothing.
     */
    private static long size(File file) {
        if (!file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                total += size(f);
            }
        }
        return total;
    }

    /**
     * A byte count in the unit sizeType (SIZETYPE_*), with two decimals.
     */
    public static double FormetFileSize(long fileS, int sizeType) {
        double value;
        switch (sizeType) {
            case SIZETYPE_KB:
                value = fileS / 1024d;
                break;
            case SIZETYPE_MB:
                value = fileS / 1048576d;
                break;
            case SIZETYPE_GB:
                value = fileS / 1073741824d;
                break;
            // Any other sizeType, SIZETYPE_B included, keeps the plain byte count.
            default:
                value = fileS;
                break;
        }
        // Rounds half up to two places, e.g. 1000 bytes in KB is 0.9765625, giving 0.98.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
