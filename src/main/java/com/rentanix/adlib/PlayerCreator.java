/*
 * Parcelable creator that rebuilds Player.SavedState from a parcel and makes typed arrays of it
 * for unparceling.
 */
package com.rentanix.adlib;

import android.os.Parcel;
import android.os.Parcelable;

final class PlayerCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel source) {
		return new Player.SavedState(source);
    }
	@Override
    public final Object[] newArray(int size) {
        return new Player.SavedState[size];
    }
}
