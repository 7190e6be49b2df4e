/*
 * Describes a value that supplies an int through f0 and a string through Z.
 */
package com.google.android.gms.ads.n;

public interface a_2 {
    int f0();

    String Z();
}
