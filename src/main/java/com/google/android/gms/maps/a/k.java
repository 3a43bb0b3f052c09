package com.google.android.gms.maps.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class k extends Binder implements j {
    public k() {
        this.attachInterface(this, "com.google.android.gms.maps.a.j");
    }
    
    public static j a(final IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface local = obj.queryLocalInterface("com.google.android.gms.maps.a.j");
        if (local != null && (local instanceof j)) {
            return ((j)local);
        }
        return new j() {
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
