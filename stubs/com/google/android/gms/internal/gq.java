package com.google.android.gms.internal;

import java.io.IOException;

/**
 * Stand-in for the Google Mobile Ads SDK's internal failure to read a message; i(message) names
 * the part that was read, which this stand-in does not keep.
 */
public class gq extends IOException {
    public gq(String message) {
        super(message);
    }

    public gq i(dr message) {
        return this;
    }
}
