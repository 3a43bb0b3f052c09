package com.google.android.gms.maps.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class b extends Binder implements a_2 {
    public b() {
        this.attachInterface(this, "com.google.android.gms.maps.a.a_2");
    }
    
    // a factory in this process only: a binder of another process gives null
    public static a_2 a(IBinder binder) {
        IInterface localInterface = binder != null ? binder.queryLocalInterface("com.google.android.gms.maps.a.a_2") : null;
        return localInterface instanceof a_2 ? (a_2)localInterface : null;
    }
    
    @Override
    public IBinder asBinder() {
        return this;
    }
}
