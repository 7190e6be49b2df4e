package com.google.android.gms.ads;

/**
 * Stand-in for a Google Mobile Ads SDK type that the mediation classes keep a reference to.
 */
public final class i {
}
