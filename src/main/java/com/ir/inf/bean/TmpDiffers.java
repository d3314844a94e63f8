package com.ir.inf.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A temperature difference between two ROIs, by their names.
 */
public class TmpDiffers implements Serializable {
    public String roiName1;
    public String roiName2;

    public TmpDiffers copy() {
        TmpDiffers info = new TmpDiffers();
        info.roiName1 = roiName1;
        info.roiName2 = roiName2;
        return info;
    }

    /**
     * Copies each element of src into dst; does nothing when either list is null.
     */
    public static void ListCopy(List<TmpDiffers> src, List<TmpDiffers> dst) {
        if (src == null || dst == null) {
            return;
        }
        for (TmpDiffers item : src) {
            dst.add(item == null ? null : item.copy());
        }
    }
}
