/*
 * Builds File objects without creating anything on disk. Captured images go under the app's
 * external files folder joined with Constants.getDIR_PATH(), and the .irv files use fixed names in
 * the external cache folder.
 */
package com.ir.tas.base.utils;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtils {
    public static File createImgFile() {
        String path = PathUtils.join(PathUtils.getExternalAppFilesPath(), Constants.getDIR_PATH());
        // Names have one-second resolution, so two calls within the same second return the same
        // path.
        String name = String.format("IMG_%s.jpg", new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()));
        return new File(path, name);
    }

    public static File createImgDCFile() {
        String path = PathUtils.join(PathUtils.getExternalAppFilesPath(), Constants.getDIR_PATH());
        // The -DC and -IR suffixes are the ones INFFileUtils.isGUOWANGFormat checks for and
        // getAnotherMatchFile swaps between.
        String name = String.format("IMG_%s-DC.jpg", new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()));
        return new File(path, name);
    }

    public static File createImgIRFile() {
        String path = PathUtils.join(PathUtils.getExternalAppFilesPath(), Constants.getDIR_PATH());
        String name = String.format("IMG_%s-IR.jpg", new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()));
        return new File(path, name);
    }

    public static File createTestIRVFile() {
        String path = PathUtils.getExternalAppCachePath();
        // The name is fixed, so every call points at the same file and a new write replaces the
        // previous one.
        String name = "DRC_20241128085358.irv";
        return new File(path, name);
    }

    public static File createTestIRVDestFile() {
        String path = PathUtils.getExternalAppCachePath();
        String name = "DRC_20241128085358_dest.irv";
        return new File(path, name);
    }

    private FileUtils() {

    }
}
