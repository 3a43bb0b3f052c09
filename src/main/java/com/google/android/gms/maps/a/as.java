/*
 * Receives binder calls for the IOnIndoorStateChangeListener descriptor and turns them into calls
 * on ar's two a methods. Code 1 calls the no-argument a(). Code 2 reads one binder, passes it
 * through n.a, and calls a with the result. Neither case writes anything after the no-exception
 * marker. a(IBinder) returns the in-process object for a local binder and wraps any other binder
 * in at.
 */
package com.google.android.gms.maps.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class as extends Binder implements ar {
    public as() {
        this.attachInterface(this, "com.google.android.gms.maps.internal.IOnIndoorStateChangeListener");
    }
    
    public static ar a(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // Only an object that both sits under this descriptor and implements ar is returned
        // directly. Everything else goes through at.
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IOnIndoorStateChangeListener");
        if (localInterface != null && (localInterface instanceof ar)) {
            return ((ar)localInterface);
        }
        return new at(binder);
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
                data.enforceInterface("com.google.android.gms.maps.internal.IOnIndoorStateChangeListener");
                // Code 1 reads nothing after the token, because the no-argument a() takes no
                // input.
                this.a();
                reply.writeNoException();
                break;
            }
            case 2: {
                data.enforceInterface("com.google.android.gms.maps.internal.IOnIndoorStateChangeListener");
                // Code 2 expects exactly one strong binder after the token. A sender that writes
                // anything else will be misread here.
                this.a(com.google.android.gms.maps.model.a.n.a(data.readStrongBinder()));
                reply.writeNoException();
                break;
            }
            case 1598968902: {
                // interface descriptor query
                reply.writeString("com.google.android.gms.maps.internal.IOnIndoorStateChangeListener");
                break;
            }
            default: {
                // Unknown codes fall back to Binder.onTransact, whose result is returned.
                handled = super.onTransact(code, data, reply, flags);
            }
        }
        return handled;
    }
}
