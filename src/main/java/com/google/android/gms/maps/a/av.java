/*
 * Receives binder calls for the IOnInfoWindowClickListener descriptor. Code 1 reads one binder,
 * passes it through t.a, and calls a with the result. Only the no-exception marker is written
 * back. a(IBinder) returns the in-process au for a local binder and wraps any other binder in aw.
 */
package com.google.android.gms.maps.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class av extends Binder implements au {
    public av() {
        this.attachInterface(this, "com.google.android.gms.maps.internal.IOnInfoWindowClickListener");
    }
    
    public static au a(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // queryLocalInterface finds this object only in the same process, because the constructor
        // registered it under this descriptor.
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IOnInfoWindowClickListener");
        if (localInterface != null && (localInterface instanceof au)) {
            return ((au)localInterface);
        }
        return new aw(binder);
    }
    
    @Override
    public IBinder asBinder() {
        return this;
    }
    
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled = true;
        switch(code) {
            case 1: {
                data.enforceInterface("com.google.android.gms.maps.internal.IOnInfoWindowClickListener");
                // Unlike am, this call returns no value, so nothing is written to reply after the
                // no-exception marker.
                this.a(com.google.android.gms.maps.model.a.t.a(data.readStrongBinder()));
                reply.writeNoException();
                break;
            }
            case 1598968902: {
                // interface descriptor query
                reply.writeString("com.google.android.gms.maps.internal.IOnInfoWindowClickListener");
                break;
            }
            default: {
                // Codes other than 1 and the descriptor query go to Binder.onTransact.
                handled = super.onTransact(code, data, reply, flags);
            }
        }
        return handled;
    }
}
