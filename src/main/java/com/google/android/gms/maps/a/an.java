/*
 * Sends the two al calls to a remote binder. Each call writes the IInfoWindowAdapter token and the
 * marker's binder, or null for a null marker. It then makes a synchronous transact, rethrows any
 * remote exception, and passes the returned binder through f.p.a. Both parcels are recycled in
 * finally.
 */
package com.google.android.gms.maps.a;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class an implements al {
    /**
     * The remote binder that both calls are sent to and that asBinder returns.
     */
    private IBinder a;
    
    an(IBinder remote) {
        super();
        this.a = remote;
    }
    
    @Override
    public IBinder asBinder() {
        return this.a;
    }
    
    @Override
    public com.google.android.gms.f.o b(com.google.android.gms.maps.model.a.s marker) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.maps.internal.IInfoWindowAdapter");
            data.writeStrongBinder(marker != null ? marker.asBinder() : null);
            // b uses code 2 even though it is declared first. am runs b for code 2, so the number,
            // not the order in the file, picks the method.
            this.a.transact(2, data, reply, 0);
            reply.readException();
            // readException has already thrown if the other side failed, so this read only runs
            // for a normal reply.
            return com.google.android.gms.f.p.a(reply.readStrongBinder());
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
    
    @Override
    public com.google.android.gms.f.o a(com.google.android.gms.maps.model.a.s marker) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.maps.internal.IInfoWindowAdapter");
            data.writeStrongBinder(marker != null ? marker.asBinder() : null);
            // a uses code 1, which am dispatches to a.
            this.a.transact(1, data, reply, 0);
            reply.readException();
            return com.google.android.gms.f.p.a(reply.readStrongBinder());
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
