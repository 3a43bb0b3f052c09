package com.google.android.gms.maps.a;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class aw implements au {
    private IBinder a;
    
    aw(IBinder remote) {
        super();
        this.a = remote;
    }
    
    @Override
    public IBinder asBinder() {
        return this.a;
    }
    
    @Override
    public void a(com.google.android.gms.maps.model.a.s marker) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.maps.internal.IOnInfoWindowClickListener");
            data.writeStrongBinder(marker != null ? marker.asBinder() : null);
            this.a.transact(1, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
