package com.ir.inf.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A temperature range (0.1 K).
 */
public class TempRange implements Serializable {
    public Integer min;
    public Integer max;

    public TempRange copy() {
        TempRange info = new TempRange();
        info.min = min;
        info.max = max;
        return info;
    }

    /**
     * Copies each element of src into dst; does nothing when either list is null.
     */
    public static void ListCopy(List<TempRange> src, List<TempRange> dst) {
        if (src == null || dst == null) {
            return;
        }
        for (TempRange item : src) {
            dst.add(item == null ? null : item.copy());
        }
    }
}
