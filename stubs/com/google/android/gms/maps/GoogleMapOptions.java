// Stand-in for the Play-services GoogleMapOptions: the settings a map is created with, kept in a
// Bundle and parcelled as one; GoogleMapOptions.a reads it back from a parcel.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Parcel;

public final class GoogleMapOptions {
    public static final Reader a = new Reader();

    public final Bundle settings;

    public GoogleMapOptions(Bundle settings) {
        this.settings = settings;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeBundle(settings);
    }

    public static final class Reader {
        public GoogleMapOptions a(Parcel in) {
            return new GoogleMapOptions(in.readBundle(GoogleMapOptions.class.getClassLoader()));
        }
    }
}
