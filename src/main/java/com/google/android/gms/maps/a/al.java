/*
 * Declares two remote calls that each take an s and return an f.o. am receives them over a binder,
 * and an sends them.
 */
package com.google.android.gms.maps.a;

import android.os.IInterface;
import android.os.RemoteException;

public abstract interface al extends IInterface {
    public abstract com.google.android.gms.f.o b(com.google.android.gms.maps.model.a.s marker) throws RemoteException;
    
    public abstract com.google.android.gms.f.o a(com.google.android.gms.maps.model.a.s marker) throws RemoteException;
}
