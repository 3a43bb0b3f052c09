// Stand-in for a Play-services object handed across the Binder (com.google.android.gms.f.o): only what com/google/android/gms/maps/a calls.
package com.google.android.gms.f;

import android.os.IInterface;

public interface o extends IInterface {
}
