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
    
    public static au a(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface local = obj.queryLocalInterface("com.google.android.gms.maps.internal.IOnInfoWindowClickListener");
        if (local != null && (local instanceof au)) {
            return ((au)local);
        }
        return new aw(obj);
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
                handled = super.onTransact(code, data, reply, flags);
            }
        }
        return handled;
    }
}
