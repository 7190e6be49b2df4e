package com.google.android.gms.internal;

/**
 * Stand-in for the Google Mobile Ads SDK's internal table that maps a bq.g method code (from 1) to
 * the case a message's n(method, ...) handles it in: a new instance is case 1, a merge case 5,
 * making a message immutable case 3 and a new builder case 4.
 */
final class ml {
    static final int[] a = {1, 5, 3, 4};

    private ml() {
    }
}
