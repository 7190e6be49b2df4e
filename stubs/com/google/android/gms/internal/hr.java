package com.google.android.gms.internal;

/**
 * Stand-in for the Google Mobile Ads SDK's internal message parser type.
 */
public interface hr<T> {
}
