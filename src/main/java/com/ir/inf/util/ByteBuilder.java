package com.ir.inf.util;

import java.nio.charset.StandardCharsets;

/**
 * Writes values one after another into a given array, little-endian, each in a fixed width.
 * A null value leaves its width zero-filled.
 */
public class ByteBuilder {
    private final byte[] target;
    private int position;

    public ByteBuilder(byte[] target) {
        this.target = target;
    }

    public ByteBuilder add(byte[] bytes, int len) {
        if (bytes != null) {
            System.arraycopy(bytes, 0, target, position, Math.min(bytes.length, len));
        }
        position += len;
        return this;
    }

    /**
     * The whole array, as long as it is.
     */
    public ByteBuilder add(byte[] bytes) {
        return bytes == null ? this : add(bytes, bytes.length);
    }

    /**
     * UTF-8 bytes of the text, as long as they are.
     */
    public ByteBuilder add(String text) {
        return text == null ? this : add(text.getBytes(StandardCharsets.UTF_8));
    }

    public ByteBuilder add(byte value) {
        target[position++] = value;
        return this;
    }

    public ByteBuilder add(short value, int len) {
        return addLong(value, len);
    }

    public ByteBuilder add(int value, int len) {
        return addLong(value, len);
    }

    public ByteBuilder add(long value, int len) {
        return addLong(value, len);
    }

    public ByteBuilder add(float value, int len) {
        return addLong(Float.floatToIntBits(value), len);
    }

    public ByteBuilder add(double value, int len) {
        return addLong(Double.doubleToLongBits(value), len);
    }

    /**
     * Each float in 4 bytes, up to len bytes.
     */
    public ByteBuilder add(float[] values, int len) {
        int start = position;
        if (values != null) {
            for (int i = 0; i < values.length && (i + 1) * 4 <= len; i++) {
                addLong(Float.floatToIntBits(values[i]), 4);
            }
        }
        position = start + len;
        return this;
    }

    /**
     * ASCII text in a field of len bytes, zero-padded.
     */
    public ByteBuilder addASCII(String text, int len) {
        return add(text == null ? null : text.getBytes(StandardCharsets.US_ASCII), len);
    }

    public byte[] build() {
        return target;
    }

    private ByteBuilder addLong(long value, int len) {
        for (int i = 0; i < len; i++) {
            target[position + i] = i < 8 ? (byte) (value >> (8 * i)) : 0;
        }
        position += len;
        return this;
    }
}
