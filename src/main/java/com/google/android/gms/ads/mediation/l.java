/*
 * Exposes a video controller of type tz through getVideoController.
 */
package com.google.android.gms.ads.mediation;

import com.google.android.gms.internal.tz;

public abstract interface l {
    public abstract tz getVideoController();
}
