package com.ir.inf.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One ROI (point, line, rectangle, circle or frame) as stored in a file's description or an IRG file's ROI block. tempArea holds the shape's coordinates in IR pixels.
 */
public class RoiInfo implements Serializable {
    public String roiName;
    public String roiType;
    public int[] tempArea;
    public RoiParams envParams;

    public RoiInfo copy() {
        RoiInfo info = new RoiInfo();
        info.roiName = roiName;
        info.roiType = roiType;
        info.tempArea = tempArea == null ? null : tempArea.clone();
        info.envParams = envParams == null ? null : envParams.copy();
        return info;
    }

    /**
     * Copies each element of src into dst; does nothing when either list is null.
     */
    public static void ListCopy(List<RoiInfo> src, List<RoiInfo> dst) {
        if (src == null || dst == null) {
            return;
        }
        for (RoiInfo item : src) {
            dst.add(item == null ? null : item.copy());
        }
    }
}
