// Stand-in for the Play-services buffer of parcelled entities: each row keeps its entity's parcel in
// column "data", read back with the given creator.
package com.google.android.gms.common.data;

import android.os.Parcel;
import android.os.Parcelable;

public class k {
    private final DataHolder holder;
    private final Parcelable.Creator<?> creator;

    public k(DataHolder holder, Parcelable.Creator<?> creator) {
        this.holder = holder;
        this.creator = creator;
    }

    public Object a(int position) {
        byte[] bytes = (byte[]) holder.a("data", position);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }
}
