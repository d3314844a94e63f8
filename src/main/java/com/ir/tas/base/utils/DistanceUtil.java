/*
 * Converts a distance into a display value and unit label, converting only for feet, and truncates
 * floats to one or two decimals.
 */
package com.ir.tas.base.utils;

import com.ir.inf.ConvertUtils;
import com.ir.inf.enums.DistanceUnit;

import java.util.Locale;

public class DistanceUtil {

    public static String distanceStr(float distance, DistanceUnit unit) {
        // Rounds to one decimal with a dot separator and then appends the suffix. For example,
        // 3.46 in M gives "3.5m", and a unit other than M or FT gets no suffix.
        return String.format(Locale.CHINA, "%.1f", distance(distance, unit)) + distanceUnit(unit);
    }

    public static float distance(float distance, DistanceUnit unit) {
        return unit == DistanceUnit.FT ? ConvertUtils.convertByDistanceUnit(distance, DistanceUnit.FT) : distance;
    }

    public static String distanceUnit(DistanceUnit unit) {
        if (unit == DistanceUnit.M) {
            return "m";
        } else if (unit == DistanceUnit.FT) {
            return "ft";
        } else {
            return "";
        }
    }

    /**
     * 保留一位小数
     *
     * @param f 待转换浮点
     */
    public static float format(float f) {
        // Truncates instead of rounding, so 2.39 becomes (int) 23.9 / 10 = 2.3, not 2.4.
        return (int) (f * 10) / 10f;
    }

    /**
     * 保留两位小数
     *
     * @param f 待转换浮点
     */
    public static float format2(float f) {
        return (int) (f * 100) / 100f;
    }
}
