package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads SDK's ad size, given in dp: d(context) is its width and
 * b(context) its height, in pixels.
 */
public final class d {
    private final int widthDp;
    private final int heightDp;

    public d(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    /**
     * This stub only scales by density; the SDK maps its full-width size to the screen width.
     */
    public int d(Context context) {
        return Math.round(widthDp * context.getResources().getDisplayMetrics().density);
    }

    public int b(Context context) {
        return Math.round(heightDp * context.getResources().getDisplayMetrics().density);
    }
}
