package com.google.android.gms.maps.a;

import android.os.IInterface;
import android.os.RemoteException;

public abstract interface ar extends IInterface {
    public abstract void a() throws RemoteException;
    
    public abstract void a(com.google.android.gms.maps.model.a.m building) throws RemoteException;
}
