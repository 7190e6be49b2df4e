/*
 * ViewGroup that passes reads and writes of the ad listener, ad size and ad unit id to a d00
 * delegate held in a. onMeasure sizes the view from the first child when it is visible, or from
 * the ad size when it is not. onLayout then centres that same first child inside the bounds it was
 * given.
 */
package com.google.android.gms.ads.o;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.d;
import com.google.android.gms.internal.d00;
import com.google.android.gms.internal.k9;
import com.google.android.gms.internal.zd0;

@zd0
public final class b_2 extends ViewGroup {
    private d00 a;

    public final com.google.android.gms.ads.AdListener getAdListener() {
        return this.a.b();
    }

    public final d getAdSize() {
        return this.a.c();
    }

    public final String getAdUnitId() {
        return this.a.e();
    }

    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Only the first child is laid out.
        final View child = this.getChildAt(0);
        if (child != null && child.getVisibility() != View.GONE) {
            final int measuredWidth = child.getMeasuredWidth();
            final int measuredHeight = child.getMeasuredHeight();
            // For example, a 300 px child in 320 px bounds gets childLeft = (320 - 300) / 2 = 10.
            // A child larger than the bounds gets a negative offset and overflows evenly on both
            // sides.
            final int childLeft = (right - left - measuredWidth) / 2;
            final int childTop = (bottom - top - measuredHeight) / 2;
            child.layout(childLeft, childTop, measuredWidth + childLeft, measuredHeight + childTop);
        }
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final View child = this.getChildAt(0);
        int width = 0;
        int height;
        if (child != null && child.getVisibility() != View.GONE) {
            this.measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = child.getMeasuredWidth();
            height = child.getMeasuredHeight();
        } else {
            // Without a visible child, size the view from the ad size.
            d adSize = null;
            // A NullPointerException while reading the size through the delegate is logged and
            // treated as no ad size.
            try {
                adSize = this.getAdSize();
            } catch (NullPointerException e) {
                k9.d("Unable to retrieve ad size.", e);
            }
            if (adSize != null) {
                final Context context = this.getContext();
                width = adSize.d(context);
                height = adSize.b(context);
            } else {
                // With no size, width keeps its starting value of 0, so both sides fall back to
                // the suggested minimums.
                height = 0;
            }
        }
        // Each side is first raised to the suggested minimum. resolveSize then fits it to the
        // parent's spec: EXACTLY uses the spec size, AT_MOST caps at it, and UNSPECIFIED keeps the
        // wanted size.
        this.setMeasuredDimension(View.resolveSize(Math.max(width, this.getSuggestedMinimumWidth()), widthMeasureSpec), View.resolveSize(Math.max(height, this.getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    public final void setAdListener(final com.google.android.gms.ads.AdListener adListener) {
        this.a.m(adListener);
    }

    public final void setAdSize(final d adSize) {
        this.a.n(adSize);
    }

    public final void setAdUnitId(final String adUnitId) {
        this.a.o(adUnitId);
    }

    protected b_2() {
        super(null);
    }
}
