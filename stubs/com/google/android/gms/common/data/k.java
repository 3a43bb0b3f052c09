// Stand-in for the Play-services buffer of parcelled entities: row i keeps its entity's parcel in
// column "data", read back with the given creator.
package com.google.android.gms.common.data;

import android.os.Parcel;
import android.os.Parcelable;

public class k {
    private final DataHolder a;
    private final Parcelable.Creator<?> b;

    public k(DataHolder a, Parcelable.Creator<?> b) {
        this.a = a;
        this.b = b;
    }

    public Object a(int i) {
        byte[] bytes = (byte[]) a.a("data", i);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return b.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }
}
