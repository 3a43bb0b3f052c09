/*
 * Sends each ai call to a remote binder and reads the answer back. Every method follows the same
 * sequence. It obtains two parcels, writes the ICreator token, writes the arguments, calls
 * transact with the method's code and waits. readException then rethrows any failure reported by
 * the other side, the result binder is read and both parcels are recycled in finally. The codes
 * and argument order must match those that aj reads in onTransact.
 */
package com.google.android.gms.maps.a;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.StreetViewPanoramaOptions;

class ak implements ai {
    /**
     * The remote binder that every call in this class is sent to. asBinder returns it, so passing
     * this object on passes the same remote reference.
     */
    private IBinder a;
    
    ak(IBinder remote) {
        super();
        this.a = remote;
    }
    
    @Override
    public IBinder asBinder() {
        return this.a;
    }
    
    @Override
    public a_2 a() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The token must be written first, because the receiving onTransact checks it with
            // enforceInterface before it reads any argument.
            data.writeInterfaceToken("com.google.android.gms.maps.internal.ICreator");
            // Flags of 0 make the call synchronous, so reply is filled before transact returns.
            // Code 4 matches aj case 4, which calls a().
            this.a.transact(4, data, reply, 0);
            // readException has to run before reading the result. If the other side wrote an
            // exception, it is thrown here and the binder read is skipped.
            reply.readException();
            // The returned binder is passed to b.a. A null binder written by the other side for a
            // null result arrives here as null.
            return b.a(reply.readStrongBinder());
        } finally {
            // Recycling in finally returns both parcels to the pool even when transact or
            // readException throws.
            reply.recycle();
            data.recycle();
        }
    }
    
    @Override
    public com.google.android.gms.maps.model.a.d b() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.maps.internal.ICreator");
            this.a.transact(5, data, reply, 0);
            reply.readException();
            return com.google.android.gms.maps.model.a.e.a(reply.readStrongBinder());
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
    
    @Override
    public void a(com.google.android.gms.f.o context) throws RemoteException {
        IBinder binder = null;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.maps.internal.ICreator");
            // A null context is sent as a null binder, not refused, so aj's case 1 receives
            // whatever f.p.a gives for null.
            if(context != null) {
                binder = context.asBinder();
            }
            data.writeStrongBinder(binder);
            this.a.transact(1, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
    
    @Override
    public void a(com.google.android.gms.f.o context, int sdkVersion) throws RemoteException {
        IBinder binder = null;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.maps.internal.ICreator");
            if(context != null) {
                binder = context.asBinder();
            }
            data.writeStrongBinder(binder);
            // The int must follow the binder, because aj case 6 reads the binder first and then
            // the int.
            data.writeInt(sdkVersion);
            this.a.transact(6, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
    
    @Override
    public j b(com.google.android.gms.f.o context) throws RemoteException {
        IBinder binder = null;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.maps.internal.ICreator");
            if(context != null) {
                binder = context.asBinder();
            }
            data.writeStrongBinder(binder);
            this.a.transact(2, data, reply, 0);
            reply.readException();
            return k.a(reply.readStrongBinder());
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
    
    @Override
    public m a(com.google.android.gms.f.o context, GoogleMapOptions options) throws RemoteException {
        IBinder binder = null;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.maps.internal.ICreator");
            if(context != null) {
                binder = context.asBinder();
            }
            data.writeStrongBinder(binder);
            // A presence flag comes before the options. For example, a null options value leaves
            // data holding the token, the context binder and 0. A non-null value leaves data
            // holding the token, the binder, 1 and then the options' own fields.
            if(options != null) {
                data.writeInt(1);
                options.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            this.a.transact(3, data, reply, 0);
            reply.readException();
            return n.a(reply.readStrongBinder());
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
    
    @Override
    public v c(com.google.android.gms.f.o context) throws RemoteException {
        IBinder binder = null;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.maps.internal.ICreator");
            if(context != null) {
                binder = context.asBinder();
            }
            data.writeStrongBinder(binder);
            // Code 8 goes to c(o). The numbering does not follow the order of the methods in this
            // class, so each method must keep its own code.
            this.a.transact(8, data, reply, 0);
            reply.readException();
            return w.a(reply.readStrongBinder());
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
    
    @Override
    public y a(com.google.android.gms.f.o context, StreetViewPanoramaOptions options) throws RemoteException {
        IBinder binder = null;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.maps.internal.ICreator");
            if(context != null) {
                binder = context.asBinder();
            }
            data.writeStrongBinder(binder);
            if(options != null) {
                data.writeInt(1);
                options.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            // Code 7 pairs with aj's StreetViewPanoramaOptions branch. It uses the same 1-or-0
            // presence flag as the GoogleMapOptions call, which uses code 3.
            this.a.transact(7, data, reply, 0);
            reply.readException();
            return z.a(reply.readStrongBinder());
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
