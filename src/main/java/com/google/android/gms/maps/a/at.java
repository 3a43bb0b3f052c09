package com.google.android.gms.maps.a;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class at implements ar {
    private IBinder a;
    
    at(IBinder remote) {
        super();
        this.a = remote;
    }
    
    @Override
    public IBinder asBinder() {
        return this.a;
    }
    
    @Override
    public void a() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.maps.internal.IOnIndoorStateChangeListener");
            this.a.transact(1, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
    
    @Override
    public void a(com.google.android.gms.maps.model.a.m building) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.maps.internal.IOnIndoorStateChangeListener");
            data.writeStrongBinder(building != null ? building.asBinder() : null);
            this.a.transact(2, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
