package com.google.android.gms.internal;

import android.util.Log;

/**
 * Stand-in for the Google Mobile Ads SDK's internal logger: d logs at debug level, f as an error.
 */
public final class k9 {
    private static final String TAG = "Ads";

    private k9() {
    }

    public static void d(String message, Throwable error) {
        Log.d(TAG, message, error);
    }

    public static void f(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
