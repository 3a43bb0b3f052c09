/*
 * Rebuilds PedometerData objects from a Parcel and allocates PedometerData arrays. The raw
 * Parcelable.Creator overrides forward to the typed helpers, so both entry points produce
 * PedometerData.
 */
package com.ralrerel.healthpedometer.data;

import android.os.Parcel;
import android.os.Parcelable;

class PedometerCreator implements Parcelable.Creator {

    public PedometerData createPedometerData(Parcel in) {
        return new PedometerData(in);
    }

    public PedometerData[] newPedometerArray(int size) {
        return new PedometerData[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createPedometerData(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newPedometerArray(size);
    }
}
