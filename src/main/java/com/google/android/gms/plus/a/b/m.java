/*
 * Interface extending common.data.f with boolean methods f, g and k and one String method j.
 */
package com.google.android.gms.plus.a.b;

public interface m extends com.google.android.gms.common.data.f {
    boolean f();

    boolean g();

    String j();

    boolean k();
}
