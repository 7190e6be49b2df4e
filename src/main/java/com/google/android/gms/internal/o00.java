/*
 * Runnable that calls i0(1) on the listener at owner.a.a when that listener is set. A
 * RemoteException is logged instead of being thrown.
 */
package com.google.android.gms.internal;

import android.os.RemoteException;

final class o00 implements Runnable {
    private n00 a;

    o00(final n00 owner) {
        this.a = owner;
    }

    @Override
    public final void run() {
        if (this.a.a.a != null) {
            try {
                this.a.a.a.i0(1);
            }
            catch (RemoteException ex) {
                k9.f("Could not notify onAdFailedToLoad event.", ex);
            }
        }
    }
}
