package com.ir.inf.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Zoom of the stored view: scale and centre.
 */
public class Enlarge implements Serializable {
    public Float scale;
    public Float x;
    public Float y;

    public Enlarge copy() {
        Enlarge info = new Enlarge();
        info.scale = scale;
        info.x = x;
        info.y = y;
        return info;
    }

    /**
     * Copies each element of src into dst; does nothing when either list is null.
     */
    public static void ListCopy(List<Enlarge> src, List<Enlarge> dst) {
        if (src == null || dst == null) {
            return;
        }
        for (Enlarge item : src) {
            dst.add(item == null ? null : item.copy());
        }
    }
}
