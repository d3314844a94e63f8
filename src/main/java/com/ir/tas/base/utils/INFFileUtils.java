/*
 * Classifies infrared capture files by name suffix and loads their data through InfUtil and
 * InfData. A -IR.jpg/-DC.jpg pair is one format, and any other .jpg or .irg is the second.
 * getAnotherMatchFile maps a path to its partner. Loading and the single-file check both run
 * InfUtil.checkInfFileSimple on the file set found for the path.
 */
package com.ir.tas.base.utils;

import com.ir.inf.InfData;
import com.ir.inf.util.InfUtil;

import java.io.File;

public class INFFileUtils {
    /**
     * PDF 保存文件名格式
     */
    public static final String FILE_SAVE_NAME_PDF = "i%s.pdf";

    /**
     * 是否为国网格式，全部为JPG
     */
    public static boolean isGUOWANGFormat(String filePath) {
        // The match is case sensitive, so "-ir.jpg" does not count.
        return filePath.endsWith("-IR.jpg") || filePath.endsWith("-DC.jpg");
    }

    /**
     * 是否为IRG格式
     */
    public static boolean isIRGFormat(String filePath) {
        // Any other .jpg or .irg matches, so "a.jpg" is IRG while "a-IR.jpg" is not.
        return !isGUOWANGFormat(filePath) && (filePath.endsWith(".irg") || filePath.endsWith(".jpg"));
    }

    /**
     * 对应（红外或者可见光）配对文件
     */
    public static String getAnotherMatchFile(String filePath) {
        // A .irg path or any non-jpg path returns null, so callers must handle null.
        if (filePath.endsWith(".jpg")) {
            if (isGUOWANGFormat(filePath)) {
                String result = filePath;
                if (filePath.endsWith("-IR.jpg")) {
                    result = result.replace("-IR.jpg", "-DC.jpg");
                }
                // The test uses filePath, not result, so an -IR path that was just changed to -DC
                // is not swapped back.
                if (filePath.endsWith("-DC.jpg")) {
                    result = result.replace("-DC.jpg", "-IR.jpg");
                }
                return result;
            } else {
                // String.replace changes every ".jpg" in the path, so "old.jpg_a.jpg" becomes
                // "old.irg_a.irg".
                return filePath.replace(".jpg", ".irg");
            }
        } else {
            return null;
        }
    }

    /**
     * 是否为H264的文件格式
     */
    public static boolean isH264Format(String filePath) {
        return filePath.endsWith(".h264");
    }

    /**
     * 获取红外文件的数据
     *
     * @param irFilePath {@link #isGUOWANGFormat(String)} 为true 或者 {@link #isIRGFormat(String)} 为true
     */
    public static InfData getGWorIrgFileData(String irFilePath) {
        InfData infData;
        // The paired format falls back to loading the single IR file when the check fails. IRG
        // returns null instead, and its files[0] and files[1] go in the order getIRGFiles returns
        // them.
        if (isGUOWANGFormat(irFilePath)) {
            File[] files = InfUtil.getInfFiles(irFilePath);
            if (InfUtil.checkInfFileSimple(files)) {
                infData = InfData.load(files);
            } else {
                infData = InfData.loadSimpleIRFile(new File(irFilePath));
            }
        } else {
            File[] files = InfUtil.getIRGFiles(new File(irFilePath));
            if (InfUtil.checkInfFileSimple(files)) {
                infData = InfData.loadIRGFile(files[0], files[1]);
            } else {
                infData = null;
            }
        }
        return infData;
    }

    /**
     * 是否为缺少配对文件的单个红外文件
     */
    public static boolean isGWorIRGSingleFile(String filePath) {
        // Paths of neither format, such as .h264, return false.
        boolean isSingle = false;
        if (isGUOWANGFormat(filePath)) {
            if (!InfUtil.checkInfFileSimple(InfUtil.getInfFiles(filePath))) {
                isSingle = true;
            }
        } else if (isIRGFormat(filePath)) {
            if (!InfUtil.checkInfFileSimple(InfUtil.getIRGFiles(new File(filePath)))) {
                isSingle = true;
            }
        }
        return isSingle;
    }

}
