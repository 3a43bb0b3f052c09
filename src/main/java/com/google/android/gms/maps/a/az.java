/*
 * Sends the single ax call to a remote binder with code 1, the code that ay dispatches to a. A
 * null location is sent as a null binder. The call is synchronous, and any exception written by
 * the other side is rethrown by readException. Both parcels are recycled in finally.
 */
package com.google.android.gms.maps.a;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class az implements ax {
    /**
     * The remote binder that the call goes to and that asBinder returns.
     */
    private IBinder a;
    
    az(IBinder remote) {
        super();
        this.a = remote;
    }
    
    @Override
    public IBinder asBinder() {
        return this.a;
    }
    
    @Override
    public void a(com.google.android.gms.f.o location) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.maps.internal.IOnLocationChangeListener");
            data.writeStrongBinder(location != null ? location.asBinder() : null);
            this.a.transact(1, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
