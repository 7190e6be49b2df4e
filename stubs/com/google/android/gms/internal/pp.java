package com.google.android.gms.internal;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the Google Mobile Ads SDK's internal message writer. The static methods give the
 * encoded size of one field (k0 a string, l an int, h0 a boolean); a writer writes such a field
 * with i0, j or U.
 */
public abstract class pp {
    public static int k0(int field, String value) {
        int length = value.getBytes(StandardCharsets.UTF_8).length;
        return tagSize(field) + varintSize(length) + length;
    }

    public static int l(int field, int value) {
        // A negative int is written as ten bytes.
        return tagSize(field) + (value >= 0 ? varintSize(value) : 10);
    }

    public static int h0(int field, boolean value) {
        return tagSize(field) + 1;
    }

    private static int tagSize(int field) {
        return varintSize(field << 3);
    }

    private static int varintSize(int value) {
        int size = 1;
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    public abstract void i0(int field, String value) throws b_2;

    public abstract void j(int field, int value) throws b_2;

    public abstract void U(int field, boolean value) throws b_2;

    /** Thrown when the output has no room left. */
    public static class b_2 extends IOException {
    }
}
