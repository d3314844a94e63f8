package com.dorritro.upgrademodel.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class VersionUtils {

    /**
     * Whether version a ("1.01.000", no "V") is newer than version b, compared number by number;
     * a missing part counts as 0. An empty a is never newer; an empty b is older than any a.
     */
    public static boolean compareVersions(String a, String b) {
        if (a == null || a.trim().isEmpty()) {
            return false;
        }
        if (b == null || b.trim().isEmpty()) {
            return true;
        }
        String[] pa = a.trim().split("\\.");
        String[] pb = b.trim().split("\\.");
        int n = Math.max(pa.length, pb.length);
        for (int i = 0; i < n; i++) {
            long va = i < pa.length ? number(pa[i]) : 0;
            long vb = i < pb.length ? number(pb[i]) : 0;
            if (va != vb) {
                return va > vb;
            }
        }
        return false;
    }

    private static long number(String part) {
        String digits = part.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    /**
     * The value with two decimals.
     */
    public static String getResult(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
