package com.google.android.gms.maps.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class w extends Binder implements v {
    public w() {
        this.attachInterface(this, "com.google.android.gms.maps.a.v");
    }
    
    public static v a(final IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface local = obj.queryLocalInterface("com.google.android.gms.maps.a.v");
        if (local != null && (local instanceof v)) {
            return ((v)local);
        }
        return new v() {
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
