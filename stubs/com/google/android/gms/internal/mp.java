package com.google.android.gms.internal;

import java.io.IOException;

/**
 * Stand-in for the Google Mobile Ads SDK's internal message reader: d() reads a tag (0 at the
 * end), i() a string, k() an int and h() a boolean.
 */
public interface mp {
    int d() throws IOException;

    String i() throws IOException;

    int k() throws IOException;

    boolean h() throws IOException;
}
