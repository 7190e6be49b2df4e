package com.google.android.gms.internal;

/**
 * Stand-in for the Google Mobile Ads SDK's internal marker of a message or its builder.
 */
public interface dr {
}
