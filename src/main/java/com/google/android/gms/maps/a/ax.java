/*
 * Declares one remote call that takes an f.o and returns nothing.
 */
package com.google.android.gms.maps.a;

import android.os.IInterface;
import android.os.RemoteException;

public abstract interface ax extends IInterface {
    public abstract void a(com.google.android.gms.f.o location) throws RemoteException;
}
