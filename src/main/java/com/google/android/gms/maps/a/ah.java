package com.google.android.gms.maps.a;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class ah implements af {
    private IBinder a;
    
    ah(IBinder remote) {
        super();
        this.a = remote;
    }
    
    @Override
    public IBinder asBinder() {
        return this.a;
    }
    
    @Override
    public void a() throws RemoteException {
        this.transact(1);
    }
    
    @Override
    public void b() throws RemoteException {
        this.transact(2);
    }
    
    private void transact(int code) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.maps.internal.ICancelableCallback");
            this.a.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
