// Stand-in for the Play-services Binder stub of com.google.android.gms.maps.model.a.d: converts a binder to d.
package com.google.android.gms.maps.model.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class e extends Binder implements d {
    public e() {
        this.attachInterface(this, "com.google.android.gms.maps.model.a.d");
    }

    public static d a(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.a.d");
        if (localInterface instanceof d) {
            return (d) localInterface;
        }
        return new d() {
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
