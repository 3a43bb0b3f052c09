// Stand-in for a Play-services marker delegate (com.google.android.gms.maps.model.a.s): only what com/google/android/gms/maps/a calls.
package com.google.android.gms.maps.model.a;

import android.os.IInterface;

public interface s extends IInterface {
}
