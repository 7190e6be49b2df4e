/*
 * Stores a context and the two strings passed to the constructor, plus a new lock object and a new
 * pa<o1> container made for each instance.
 */
package com.google.android.gms.internal;

import android.content.Context;

@zd0
public final class l1 {
    private final Object b;
    private final Context a;
    private pa<o1> e;
    private String d;
    private String c;

    public l1(final Context context, final String adUnitId, final String adType) {
        this.b = new Object();
        this.e = new pa<o1>();
        this.a = context;
        this.d = adType;
        this.c = adUnitId;
    }
}
