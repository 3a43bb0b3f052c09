// Stand-in for a Play-services map model delegate (com.google.android.gms.maps.model.a.d): only what com/google/android/gms/maps/a calls.
package com.google.android.gms.maps.model.a;

import android.os.IInterface;

public interface d extends IInterface {
}
