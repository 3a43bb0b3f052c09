package com.google.android.gms.maps.a;

import android.os.IInterface;
import android.os.RemoteException;

public abstract interface af extends IInterface {
    public abstract void a() throws RemoteException;
    
    public abstract void b() throws RemoteException;
}
