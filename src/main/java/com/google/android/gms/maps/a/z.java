package com.google.android.gms.maps.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class z extends Binder implements y {
    public z() {
        this.attachInterface(this, "com.google.android.gms.maps.a.y");
    }
    
    public static y a(final IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface local = obj.queryLocalInterface("com.google.android.gms.maps.a.y");
        if (local != null && (local instanceof y)) {
            return ((y)local);
        }
        return new y() {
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
