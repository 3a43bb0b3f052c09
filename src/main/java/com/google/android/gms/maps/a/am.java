/*
 * Receives binder calls for the IInfoWindowAdapter descriptor. Code 1 runs a(s) and code 2 runs
 * b(s), each with the argument t.a makes from the incoming binder. Each call's f.o result is
 * written back as a binder, or as null when the result is null. a(IBinder) returns the in-process
 * object when there is one and wraps any other binder in an.
 */
package com.google.android.gms.maps.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class am extends Binder implements al {
    public am() {
        this.attachInterface(this, "com.google.android.gms.maps.internal.IInfoWindowAdapter");
    }
    
    public static al a(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // An in-process al is returned without marshalling. The instanceof test stops an unrelated
        // local interface under the same descriptor from being cast.
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IInfoWindowAdapter");
        if (localInterface != null && (localInterface instanceof al)) {
            return ((al)localInterface);
        }
        return new an(binder);
    }
    
    @Override
    public IBinder asBinder() {
        return this;
    }
    
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // The binder variable is shared by both cases and starts as null. A null result therefore
        // writes a null binder.
        IBinder binder = null;
        boolean handled = true;
        switch(code) {
            case 1: {
                data.enforceInterface("com.google.android.gms.maps.internal.IInfoWindowAdapter");
                // Code 1 calls a and code 2 calls b. an sends a with code 1 and b with code 2, so
                // both sides must keep that pairing.
                com.google.android.gms.f.o result = this.a(com.google.android.gms.maps.model.a.t.a(data.readStrongBinder()));
                reply.writeNoException();
                if(result != null) {
                    binder = result.asBinder();
                }
                reply.writeStrongBinder(binder);
                break;
            }
            case 2: {
                data.enforceInterface("com.google.android.gms.maps.internal.IInfoWindowAdapter");
                com.google.android.gms.f.o result = this.b(com.google.android.gms.maps.model.a.t.a(data.readStrongBinder()));
                reply.writeNoException();
                if(result != null) {
                    binder = result.asBinder();
                }
                reply.writeStrongBinder(binder);
                break;
            }
            case 1598968902: {
                // interface descriptor query
                reply.writeString("com.google.android.gms.maps.internal.IInfoWindowAdapter");
                break;
            }
            default: {
                // Unknown codes go to Binder.onTransact, and its return value becomes the result.
                handled = super.onTransact(code, data, reply, flags);
            }
        }
        return handled;
    }
}
