package com.ir.inf.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Distance correction coefficients (scaled by 10000), eight values.
 */
public class DistanceParams implements Serializable {
    public float[] distancePram;

    public float[] getDistancePram() {
        return distancePram;
    }

    public DistanceParams copy() {
        DistanceParams info = new DistanceParams();
        info.distancePram = distancePram == null ? null : distancePram.clone();
        return info;
    }

    /**
     * Copies each element of src into dst; does nothing when either list is null.
     */
    public static void ListCopy(List<DistanceParams> src, List<DistanceParams> dst) {
        if (src == null || dst == null) {
            return;
        }
        for (DistanceParams item : src) {
            dst.add(item == null ? null : item.copy());
        }
    }
}
