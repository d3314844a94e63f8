package com.ir.inf.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Isotherm setting: temperatures (0.1 K) between which pixels are marked.
 */
public class ISOTherm implements Serializable {
    public Integer mode;
    public Integer min;
    public Integer max;

    public ISOTherm copy() {
        ISOTherm info = new ISOTherm();
        info.mode = mode;
        info.min = min;
        info.max = max;
        return info;
    }

    /**
     * Copies each element of src into dst; does nothing when either list is null.
     */
    public static void ListCopy(List<ISOTherm> src, List<ISOTherm> dst) {
        if (src == null || dst == null) {
            return;
        }
        for (ISOTherm item : src) {
            dst.add(item == null ? null : item.copy());
        }
    }
}
