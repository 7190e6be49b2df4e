/*
 * Holds the state of one mediated ad: an extras Bundle made at construction, two boolean flags set
 * through j and i, a value of type i set through m, and the views returned by a and n. The methods
 * f, h, k and l take views but do nothing here, so subclasses may override them.
 */
package com.google.android.gms.ads.mediation;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.internal.zd0;

@zd0
public class f {
    /**
     * b() returns this bundle. It is created in the constructor, so it is never null unless a
     * subclass replaces this protected field.
     */
    protected Bundle c;
    protected boolean a;
    protected boolean b;
    protected View d;
    private boolean g;
    private com.google.android.gms.ads.i f_3;
    private View e;

    public f() {
        this.c = new Bundle();
    }

    public View a() {
        return this.d;
    }

    public final Bundle b() {
        return this.c;
    }

    public final boolean c() {
        return this.b;
    }

    public final boolean d() {
        return this.a;
    }

    public final com.google.android.gms.ads.i e() {
        return this.f_3;
    }

    public void f(View view) {
    }

    public boolean g() {
        return this.g;
    }

    public void h() {
    }

    public final void i(boolean value) {
        this.b = value;
    }

    public final void j(boolean value) {
        this.a = value;
    }

    public void k(View view) {
    }

    public void l(View view) {
    }

    public final void m(com.google.android.gms.ads.i value) {
        this.f_3 = value;
    }

    public final View n() {
        return this.e;
    }
}
