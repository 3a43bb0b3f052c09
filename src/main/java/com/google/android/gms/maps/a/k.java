package com.google.android.gms.maps.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class k extends Binder implements j {
    public k() {
        this.attachInterface(this, "com.google.android.gms.maps.a.j");
    }
    
    public static j a(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.a.j");
        if (localInterface != null && (localInterface instanceof j)) {
            return ((j)localInterface);
        }
        return new j() {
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
