package com.ir.inf.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Measuring parameters of one ROI, as stored in a file's description.
 */
public class RoiParams implements Serializable {
    public Float distance;
    public Float emissivity;
    public Float reflectTemp;

    public RoiParams copy() {
        RoiParams info = new RoiParams();
        info.distance = distance;
        info.emissivity = emissivity;
        info.reflectTemp = reflectTemp;
        return info;
    }

    /**
     * Copies each element of src into dst; does nothing when either list is null.
     */
    public static void ListCopy(List<RoiParams> src, List<RoiParams> dst) {
        if (src == null || dst == null) {
            return;
        }
        for (RoiParams item : src) {
            dst.add(item == null ? null : item.copy());
        }
    }
}
