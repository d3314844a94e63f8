package com.ir.inf.bean;

import java.io.Serializable;
import java.util.List;

/**
 * How a stored frame is made of several images stacked vertically.
 */
public class ConcatParam implements Serializable {
    public int count;

    public ConcatParam copy() {
        ConcatParam info = new ConcatParam();
        info.count = count;
        return info;
    }

    /**
     * Copies each element of src into dst; does nothing when either list is null.
     */
    public static void ListCopy(List<ConcatParam> src, List<ConcatParam> dst) {
        if (src == null || dst == null) {
            return;
        }
        for (ConcatParam item : src) {
            dst.add(item == null ? null : item.copy());
        }
    }
}
