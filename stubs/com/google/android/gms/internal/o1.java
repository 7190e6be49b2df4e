package com.google.android.gms.internal;

/**
 * Stand-in for a Google Mobile Ads SDK internal type that l1 holds in a pa.
 */
public class o1 {
}
