package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads SDK's start-up call a(context, appId); nothing to start here.
 */
public final class MobileAds {
    private MobileAds() {
    }

    /**
     * Does nothing in this stub, whereas the SDK's start-up call initializes the ads SDK.
     */
    public static void a(Context context, String appId) {
    }
}
