package com.google.android.gms.maps.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class n extends Binder implements m {
    public n() {
        this.attachInterface(this, "com.google.android.gms.maps.a.m");
    }
    
    public static m a(final IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface local = obj.queryLocalInterface("com.google.android.gms.maps.a.m");
        if (local != null && (local instanceof m)) {
            return ((m)local);
        }
        return new m() {
            @Override
            public IBinder asBinder() {
                return obj;
            }
        };
    }
    
    @Override
    public IBinder asBinder() {
        return this;
    }
}
