// Stand-in for the Play-services Binder stub of com.google.android.gms.maps.model.a.m: converts a binder to m.
package com.google.android.gms.maps.model.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class n extends Binder implements m {
    public n() {
        this.attachInterface(this, "com.google.android.gms.maps.model.a.m");
    }

    public static m a(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.a.m");
        if (localInterface instanceof m) {
            return (m) localInterface;
        }
        return new m() {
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
