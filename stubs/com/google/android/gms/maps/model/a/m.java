// Stand-in for a Play-services indoor building delegate (com.google.android.gms.maps.model.a.m): only what com/google/android/gms/maps/a calls.
package com.google.android.gms.maps.model.a;

import android.os.IInterface;

public interface m extends IInterface {
}
