/*
 * Interface extending common.data.f with int methods f and j, each followed by a boolean method.
 */
package com.google.android.gms.plus.a.b;

public interface b extends com.google.android.gms.common.data.f {
    int f();

    boolean g();

    int j();

    boolean k();
}
