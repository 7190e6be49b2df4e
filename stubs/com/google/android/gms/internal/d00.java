package com.google.android.gms.internal;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.d;

/**
 * Stand-in for the Google Mobile Ads SDK's internal ad view manager: it holds the listener (b,
 * m), the ad size (c, n) and the ad unit id (e, o) of a banner.
 */
public final class d00 {
    private AdListener listener;
    private d adSize;
    private String adUnitId;

    public AdListener b() {
        return listener;
    }

    public d c() {
        return adSize;
    }

    public String e() {
        return adUnitId;
    }

    public void m(AdListener listener) {
        this.listener = listener;
    }

    public void n(d adSize) {
        this.adSize = adSize;
    }

    public void o(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
