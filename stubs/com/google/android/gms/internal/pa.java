package com.google.android.gms.internal;

/**
 * Stand-in for the Google Mobile Ads SDK's internal holder of a later value.
 */
public class pa<T> {
}
