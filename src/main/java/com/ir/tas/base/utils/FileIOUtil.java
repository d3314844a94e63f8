/*
 * Copies a StreamData input to a file in 80 KB chunks while reporting progress to a listener that
 * can cancel. It also reads a file from an offset into a byte array of at most 10 MB. Both methods
 * close their streams or channel in finally. They signal I/O failure by return value rather than
 * by throwing.
 */
package com.ir.tas.base.utils;

import android.util.Log;

import com.ir.tas.base.net.parser.StreamData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class FileIOUtil {

    public static boolean writeFileFromStream(final StreamData data, final File file, OnUpdateListener listener) {
        InputStream is = null;
        OutputStream os = null;
        try {
            byte[] data2 = new byte[1024 * 80];
            // contentLength only goes to the listener as the expected total; the loop itself ends
            // at end of stream.
            long inputLength = data.contentLength;
            is = data.in;
            os = new FileOutputStream(file);
            int len;
            long total = 0;
            while ((len = is.read(data2)) != -1) {
                os.write(data2, 0, len);
                total = total + len;
                // callback may be null
                boolean isCanceled = listener != null && listener.onSizeChange(total, inputLength);
                if (!isCanceled) {
                    Log.d("kaikai", "下载中..." + total);
                } else {
                    break;
                }
            }
            os.flush();
            // a failed close counts as a failed write
            if (is != null) is.close();
            os.close();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            try {
                if (is != null) is.close();
                if (os != null) os.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Receives the bytes written so far and the stream's contentLength after each chunk; returning
     * true cancels the copy.
     */
    public interface OnUpdateListener {
        boolean onSizeChange(long current, long total);
    }

    /**
     * 读取文件数据
     *
     * @param file   文件
     * @param offset 偏移
     * @return 文件数据，读取出错时为 null
     */
    public static byte[] readFile2Bytes(File file, long offset) {
        FileChannel fc = null;
        try {
            fc = new RandomAccessFile(file, "r").getChannel();
            boolean isDone = false;
            byte[] bytes = null;
            while (!isDone) {
                if (null == fc) {
                    Log.e("FileIOUtils", "fc is null.");
                    bytes = new byte[0];
                    break;
                }
                // An offset equal to the file length passes this check and yields an empty array
                // from a zero-size buffer; only an offset past the end is caught here.
                if (offset > file.length()) {
                    Log.e("FileIOUtils", "position > size error.");
                    bytes = new byte[0];
                    break;
                }

                ByteBuffer byteBuffer;
                // Caps the result at 10 MB. For example, a 25 MB file read from offset 0 returns
                // its first 10 MB, and a 4 MB file read from offset 1 MB returns 3 MB.
                if (offset + 1024 * 1024 * 10 < file.length()) {
                    byteBuffer = ByteBuffer.allocate(1024 * 1024 * 10);
                } else {
                    byteBuffer = ByteBuffer.allocate((int) (file.length() - offset));
                }
                // These positional reads leave the channel position unchanged. They repeat until
                // the buffer is full (read returns 0) or the end of the file is reached (-1).
                while (fc.read(byteBuffer, offset + byteBuffer.position()) > 0) {
                }
                bytes = byteBuffer.array();
                isDone = true;
            }
            return bytes;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fc != null) {
                try {
                    fc.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
