package com.ir.inf.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Temperature alarm setting (0.1 K).
 */
public class AlarmInfo implements Serializable {
    public Integer enable;
    public Integer high;
    public Integer low;

    public AlarmInfo copy() {
        AlarmInfo info = new AlarmInfo();
        info.enable = enable;
        info.high = high;
        info.low = low;
        return info;
    }

    /**
     * Copies each element of src into dst; does nothing when either list is null.
     */
    public static void ListCopy(List<AlarmInfo> src, List<AlarmInfo> dst) {
        if (src == null || dst == null) {
            return;
        }
        for (AlarmInfo item : src) {
            dst.add(item == null ? null : item.copy());
        }
    }
}
