package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads SDK's interstitial ad, which is not rebuilt here. It loads
 * no ad: a() (is an ad loaded) answers false, and g() (show) has no ad to show.
 */
public final class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    /**
     * The listener is dropped, so f() never runs here, unlike the SDK, which calls it on ad
     * events.
     */
    public void setAdListener(AdListener adListener) {
    }

    public boolean a() {
        return false;
    }

    public void g() {
    }
}
