package com.google.android.gms.plus.a.b;

public interface i_2 extends com.google.android.gms.common.data.f {
}
