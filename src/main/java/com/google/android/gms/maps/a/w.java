package com.google.android.gms.maps.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class w extends Binder implements v {
    public w() {
        this.attachInterface(this, "com.google.android.gms.maps.a.v");
    }
    
    public static v a(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.a.v");
        if (localInterface != null && (localInterface instanceof v)) {
            return ((v)localInterface);
        }
        return new v() {
            @Override
            public IBinder asBinder() {
                return binder;
            }
        };
    }
    
    @Override
    public IBinder asBinder() {
        return this;
    }
}
