package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's ad listener. f() is called when an ad is closed.
 */
public class AdListener {
    public void f() {
    }
}
