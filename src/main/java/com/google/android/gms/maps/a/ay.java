/*
 * Receives binder calls for the IOnLocationChangeListener descriptor. Code 1 passes the incoming
 * binder through f.p.a and calls a with the result, and the descriptor query code returns the
 * descriptor string. a(IBinder) returns the in-process ax when the binder is local and otherwise
 * wraps the binder in az. az sends code 1, so the two must stay paired.
 */
package com.google.android.gms.maps.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ay extends Binder implements ax {
    public ay() {
        this.attachInterface(this, "com.google.android.gms.maps.internal.IOnLocationChangeListener");
    }
    
    public static ax a(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // Returning the local object skips parcel marshalling for calls within the same process.
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IOnLocationChangeListener");
        if (localInterface != null && (localInterface instanceof ax)) {
            return ((ax)localInterface);
        }
        return new az(binder);
    }
    
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled = true;
        switch(code) {
            case 1: {
                data.enforceInterface("com.google.android.gms.maps.internal.IOnLocationChangeListener");
                // The argument is the single strong binder that az writes after the token, and it
                // may be null.
                this.a(com.google.android.gms.f.p.a(data.readStrongBinder()));
                reply.writeNoException();
                break;
            }
            case 1598968902: {
                // interface descriptor query
                reply.writeString("com.google.android.gms.maps.internal.IOnLocationChangeListener");
                break;
            }
            default: {
                // Any other code goes to Binder.onTransact.
                handled = super.onTransact(code, data, reply, flags);
            }
        }
        return handled;
    }
}
