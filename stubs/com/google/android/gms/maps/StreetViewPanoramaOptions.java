// Stand-in for the Play-services StreetViewPanoramaOptions: the settings a street view panorama is created with, kept in a
// Bundle and parcelled as one; StreetViewPanoramaOptions.a reads it back from a parcel.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Parcel;

public final class StreetViewPanoramaOptions {
    public static final Reader a = new Reader();

    public final Bundle settings;

    public StreetViewPanoramaOptions(Bundle settings) {
        this.settings = settings;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeBundle(settings);
    }

    public static final class Reader {
        public StreetViewPanoramaOptions a(Parcel in) {
            return new StreetViewPanoramaOptions(in.readBundle(StreetViewPanoramaOptions.class.getClassLoader()));
        }
    }
}
