package com.google.android.gms.maps.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class b extends Binder implements a_2 {
    public b() {
        this.attachInterface(this, "com.google.android.gms.maps.a.a_2");
    }
    
    // only a factory of this process is known here: no codes for a remote one appear anywhere
    public static a_2 a(IBinder obj) {
        IInterface local = obj != null ? obj.queryLocalInterface("com.google.android.gms.maps.a.a_2") : null;
        return local instanceof a_2 ? (a_2)local : null;
    }
    
    @Override
    public IBinder asBinder() {
        return this;
    }
}
