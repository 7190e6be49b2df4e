package com.google.android.gms.internal;

/**
 * Stand-in for the Google Mobile Ads SDK's internal video controller type.
 */
public class tz {
}
