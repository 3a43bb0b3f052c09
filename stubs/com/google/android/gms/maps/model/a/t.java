// Stand-in for the Play-services Binder stub of com.google.android.gms.maps.model.a.s: converts a binder to s.
package com.google.android.gms.maps.model.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class t extends Binder implements s {
    public t() {
        this.attachInterface(this, "com.google.android.gms.maps.model.a.s");
    }

    public static s a(final IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface local = obj.queryLocalInterface("com.google.android.gms.maps.model.a.s");
        if (local instanceof s) {
            return (s) local;
        }
        return new s() {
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
