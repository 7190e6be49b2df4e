package com.google.android.gms.internal;

import android.os.RemoteException;

/**
 * Stand-in for the Google Mobile Ads SDK's internal owner that o00 reaches through a.a: the last
 * link of that chain is the listener whose i0(errorCode) reports a failed ad load.
 */
final class n00 {
    n00 a;

    void i0(int errorCode) throws RemoteException {
    }
}
