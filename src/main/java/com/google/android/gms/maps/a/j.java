package com.google.android.gms.maps.a;

import android.os.IInterface;

public abstract interface j extends IInterface {
}
