/*
 * Loads an IRV file, turns each luminance frame the loader passes to the callback into an ARGB
 * bitmap drawn onto the given view, then copies the header's position, direction and
 * laser-distance values into the caller's map. The pixel buffer is static, so it is shared across
 * calls and reallocated only when the header's frame size changes.
 */
package com.ir.tas.utils;

import android.graphics.Bitmap;

import com.ir.drawlib.DrawView;
import com.ir.inf.load.IRVFile;
import com.ir.inf.util.InfUtil;

import java.io.File;
import java.util.HashMap;

public class IRVAnalyzeUtils {
    private static int[] argb;
    private static int width, height;

    public static void analyzeDRC(File src, File dst, DrawView dv, HashMap<String, Object> props) throws Exception {
        IRVFile irvFile = new IRVFile();
        irvFile.load(src, y -> {
            // Frame buffer is sized from the header and kept for later frames of the same size
            int w = irvFile.getHeader().getWidth();
            int h = irvFile.getHeader().getHeight();
            if (null == argb || w != width || h != height) {
                // The product is taken as a long so an oversized frame, such as 50000x50000 (2.5
                // billion pixels), is rejected rather than wrapping the int array size.
                if (w <= 0 || h <= 0 || (long) w * h > Integer.MAX_VALUE) {
                    throw new IllegalArgumentException("Invalid frame size: " + w + "x" + h);
                }
                width = w;
                height = h;
                argb = new int[w * h];
            }
            InfUtil.YToArgb(width, height, y, 0, argb);
            Bitmap bitmap = Bitmap.createBitmap(argb, 0, width, width, height, Bitmap.Config.ARGB_8888);
            // A bitmap built from an int array is immutable, so a mutable copy is passed to the
            // view and the source is recycled.
            Bitmap b = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            bitmap.recycle();
            dv.drawOnBitmap(b);
        });

        props.put("longitude", irvFile.getHeader().getLongitude());
        props.put("latitude", irvFile.getHeader().getLatitude());
        props.put("altitude", irvFile.getHeader().getAltitude());
        props.put("laserDistance", irvFile.getHeader().getLaserDistance());
        props.put("direction", irvFile.getHeader().getDirection());
    }
}
