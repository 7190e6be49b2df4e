package com.google.android.gms.internal;

/**
 * Stand-in for the Google Mobile Ads SDK's internal extension registry, passed when parsing.
 */
public final class tp {
}
