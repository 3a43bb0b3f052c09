/*
 * Interface extending common.data.f that returns types d and e, an int, and three booleans.
 */
package com.google.android.gms.plus.a.b;

public interface c extends com.google.android.gms.common.data.f {
    d f();

    boolean j();

    e k();

    boolean m();

    int n();

    boolean o();
}
