// Stand-in for the Play-services Binder stub of com.google.android.gms.maps.model.a.s: converts a binder to s.
package com.google.android.gms.maps.model.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class t extends Binder implements s {
    public t() {
        this.attachInterface(this, "com.google.android.gms.maps.model.a.s");
    }

    public static s a(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.a.s");
        if (localInterface instanceof s) {
            return (s) localInterface;
        }
        return new s() {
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
