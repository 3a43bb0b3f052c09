/*
 * Declares one remote call that takes an s and returns nothing.
 */
package com.google.android.gms.maps.a;

import android.os.IInterface;
import android.os.RemoteException;

public abstract interface au extends IInterface {
    public abstract void a(com.google.android.gms.maps.model.a.s marker) throws RemoteException;
}
