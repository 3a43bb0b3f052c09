// Stand-in for the Play-services Binder stub of com.google.android.gms.f.o: converts a binder to o.
package com.google.android.gms.f;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class p extends Binder implements o {
    public p() {
        this.attachInterface(this, "com.google.android.gms.f.o");
    }

    public static o a(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.f.o");
        if (localInterface instanceof o) {
            return (o) localInterface;
        }
        return new o() {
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
