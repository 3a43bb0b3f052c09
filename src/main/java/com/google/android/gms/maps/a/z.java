package com.google.android.gms.maps.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class z extends Binder implements y {
    public z() {
        this.attachInterface(this, "com.google.android.gms.maps.a.y");
    }
    
    public static y a(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.a.y");
        if (localInterface != null && (localInterface instanceof y)) {
            return ((y)localInterface);
        }
        return new y() {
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
