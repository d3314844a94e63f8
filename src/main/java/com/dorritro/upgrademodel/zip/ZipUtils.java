/*
 * Extracts a zip archive from a file or a stream into a folder, reporting start, whole-percent
 * progress and one finish flag through ZipCallback. The file overload opens the stream and hands
 * it, with the file's size, to the stream overload, which does the work and leaves closing the
 * stream to its caller.
 */
package com.dorritro.upgrademodel.zip;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks firmware packages.
 */
public class ZipUtils {

    /**
     * Unpacks the zip file at zipPath into the folder targetPath, reporting progress by bytes read.
     */
    public static void unzip(String zipPath, String targetPath, ZipCallback callback) {
        File zipFile = new File(zipPath);
        // Progress counts compressed bytes read against the archive's size on disk.
        long total = zipFile.length();
        try (FileInputStream in = new FileInputStream(zipFile)) {
            unzip(in, total, targetPath, callback);
        } catch (IOException e) {
            e.printStackTrace();
            // Only a failure to open the file lands here, so onFinish(false) arrives without an
            // onStart.
            if (callback != null) callback.onFinish(false);
        }
    }

    /**
     * Unpacks a zip stream of total bytes (0 when unknown) into the folder targetPath.
     */
    public static void unzip(InputStream input, long total, String targetPath, ZipCallback callback) {
        // In the stream overload onStart always comes first.
        if (callback != null) callback.onStart();
        boolean ok = false;
        try {
            File target = new File(targetPath);
            CountingInputStream counting = new CountingInputStream(input);
            ZipInputStream zis = new ZipInputStream(counting);
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            int lastPercent = -1;
            // The trailing separator keeps a sibling folder such as target2 from passing as inside
            // target.
            String targetDir = target.getCanonicalPath() + File.separator;
            while ((entry = zis.getNextEntry()) != null) {
                File out = new File(target, entry.getName());
                String outPath = out.getCanonicalPath() + File.separator;
                // An entry resolving outside the folder, like ../x, ends the whole unzip with
                // onFinish(false); files already written stay.
                if (!outPath.startsWith(targetDir)) {
                    throw new IOException("Zip entry outside target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                } else {
                    // Creates the parent folders for archives that list files without their folder
                    // entries.
                    out.getParentFile().mkdirs();
                    try (OutputStream os = new BufferedOutputStream(new FileOutputStream(out))) {
                        int n;
                        while ((n = zis.read(buffer)) > 0) {
                            os.write(buffer, 0, n);
                        }
                    }
                }
                zis.closeEntry();
                // With total 0 no progress is reported.
                if (callback != null && total > 0) {
                    // The zip reader reads ahead of the entry being extracted, so count can run
                    // ahead of the work done; the cap keeps the result at 100. E.g. 5,000 of
                    // 20,000 bytes gives 25, reported only if it differs from the last value.
                    int percent = (int) Math.min(100, counting.count * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        callback.onProgress(percent);
                    }
                }
            }
            ok = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Called once, with true only when every entry was extracted.
        if (callback != null) callback.onFinish(ok);
    }

    /**
     * Counts the bytes the zip reader pulls from the underlying stream, through both read forms.
     */
    private static class CountingInputStream extends java.io.FilterInputStream {
        long count;

        CountingInputStream(InputStream in) {
            super(in);
        }

        @Override
        public int read() throws IOException {
            int b = super.read();
            if (b >= 0) count++;
            return b;
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            int n = super.read(b, off, len);
            if (n > 0) count += n;
            return n;
        }
    }
}
