package com.ir.inf;

import com.ir.inf.enums.DistanceUnit;
import com.ir.inf.enums.TempUnit;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Byte and unit conversions for the IR file formats. Multi-byte numbers are little-endian, the
 * order ByteBuilder writes them in.
 */
public class ConvertUtils {

    public static short convertBytes2Short(byte... bytes) {
        return convertBytes2Short(bytes, false);
    }

    /**
     * @param bigEndian true when the first byte is the high one
     */
    public static short convertBytes2Short(byte[] bytes, boolean bigEndian) {
        return (short) toLong(bytes, 2, bigEndian);
    }

    public static int convertBytes2Int(byte... bytes) {
        return (int) toLong(bytes, 4, false);
    }

    public static long convertBytes2Long(byte... bytes) {
        return toLong(bytes, 8, false);
    }

    public static float convertBytes2Float(byte... bytes) {
        return Float.intBitsToFloat(convertBytes2Int(bytes));
    }

    public static double convertBytes2Double(byte... bytes) {
        return Double.longBitsToDouble(convertBytes2Long(bytes));
    }

    /**
     * ASCII/UTF-8 text of a fixed-width field, cut at the first zero byte.
     */
    public static String convertBytes2String(byte[] bytes) {
        int len = 0;
        while (len < bytes.length && bytes[len] != 0) {
            len++;
        }
        return new String(bytes, 0, len, StandardCharsets.UTF_8);
    }

    private static long toLong(byte[] bytes, int size, boolean bigEndian) {
        long value = 0;
        int n = Math.min(size, bytes.length);
        for (int i = 0; i < n; i++) {
            int b = bytes[bigEndian ? i : n - 1 - i] & 0xff;
            value = (value << 8) | b;
        }
        return value;
    }

    public static float convertByTempUnit(float value, TempUnit from, TempUnit to) {
        if (from == to) {
            return value;
        }
        float celsius;
        switch (from) {
            case K:
                celsius = value - 273.15f;
                break;
            case F:
                celsius = (value - 32f) * 5f / 9f;
                break;
            default:
                celsius = value;
        }
        switch (to) {
            case K:
                return celsius + 273.15f;
            case F:
                return celsius * 9f / 5f + 32f;
            default:
                return celsius;
        }
    }

    /**
     * Converts a distance in metres to the given unit.
     */
    public static float convertByDistanceUnit(float meters, DistanceUnit to) {
        return to == DistanceUnit.FT ? meters * 3.2808399f : meters;
    }

    /**
     * Every start index at or after {@code from} where {@code target} occurs in {@code source}.
     */
    public static List<Integer> indexOfArr(byte[] source, byte[] target, int from) {
        List<Integer> list = new ArrayList<>();
        int index = indexOfArrInArr(source, target, from);
        while (index >= 0) {
            list.add(index);
            index = indexOfArrInArr(source, target, index + 1);
        }
        return list;
    }

    /**
     * First start index at or after {@code from} where {@code target} occurs in {@code source},
     * or -1.
     */
    public static int indexOfArrInArr(byte[] source, byte[] target, int from) {
        if (source == null || target == null || target.length == 0) {
            return -1;
        }
        outer:
        for (int i = Math.max(from, 0); i <= source.length - target.length; i++) {
            for (int j = 0; j < target.length; j++) {
                if (source[i + j] != target[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
