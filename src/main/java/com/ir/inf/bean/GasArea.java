package com.ir.inf.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An area marked for gas detection, in IR pixels.
 */
public class GasArea implements Serializable {
    public int[] area;

    public GasArea copy() {
        GasArea info = new GasArea();
        info.area = area == null ? null : area.clone();
        return info;
    }

    /**
     * Copies each element of src into dst; does nothing when either list is null.
     */
    public static void ListCopy(List<GasArea> src, List<GasArea> dst) {
        if (src == null || dst == null) {
            return;
        }
        for (GasArea item : src) {
            dst.add(item == null ? null : item.copy());
        }
    }
}
