package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's ad request, built with AdRequest.Builder.d().
 */
public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest d() {
            return new AdRequest();
        }
    }
}
