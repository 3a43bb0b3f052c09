// Stand-in for the Play-services Binder stub of com.google.android.gms.maps.model.a.d: converts a binder to d.
package com.google.android.gms.maps.model.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class e extends Binder implements d {
    public e() {
        this.attachInterface(this, "com.google.android.gms.maps.model.a.d");
    }

    public static d a(final IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface local = obj.queryLocalInterface("com.google.android.gms.maps.model.a.d");
        if (local instanceof d) {
            return (d) local;
        }
        return new d() {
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
