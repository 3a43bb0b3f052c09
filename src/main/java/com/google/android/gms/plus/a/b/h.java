/*
 * Interface extending common.data.f with one String method f and one boolean method g.
 */
package com.google.android.gms.plus.a.b;

public interface h extends com.google.android.gms.common.data.f {
    String f();

    boolean g();
}
