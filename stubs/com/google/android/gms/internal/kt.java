// Stand-in for the Play-services person entity's parcel creator (kt.a_3): a parcelled person is a
// Bundle of its values, read back as a one-row DataHolder.
package com.google.android.gms.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.plus.a.b.a_2;

public final class kt {
    public static final Parcelable.Creator<a_2> a_3 = new Parcelable.Creator<a_2>() {
        @Override
        public a_2 createFromParcel(Parcel in) {
            return new vs(new DataHolder(new Bundle[] { in.readBundle(kt.class.getClassLoader()) }, null), 0);
        }

        @Override
        public a_2[] newArray(int size) {
            return new a_2[size];
        }
    };
}
