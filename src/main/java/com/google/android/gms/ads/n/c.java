/*
 * Callback interface with five events that take no arguments, an int event h0 and an a_2 event i0.
 */
package com.google.android.gms.ads.n;

public interface c {
    void B();

    void Y();

    void h0(int value);

    void i0(a_2 data);

    void m();

    void n();

    void z();
}
