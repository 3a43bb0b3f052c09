// Stand-in for the Play-services Binder stub of com.google.android.gms.f.o: converts a binder to o.
package com.google.android.gms.f;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class p extends Binder implements o {
    public p() {
        this.attachInterface(this, "com.google.android.gms.f.o");
    }

    public static o a(final IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface local = obj.queryLocalInterface("com.google.android.gms.f.o");
        if (local instanceof o) {
            return (o) local;
        }
        return new o() {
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
