package com.google.android.gms.internal;

/**
 * Stand-in for the Google Mobile Ads SDK's internal marker annotation.
 */
public @interface zd0 {
}
