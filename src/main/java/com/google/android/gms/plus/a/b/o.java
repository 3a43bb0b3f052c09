/*
 * Interface extending common.data.f with String, int and String methods, each followed by a
 * boolean.
 */
package com.google.android.gms.plus.a.b;

public interface o extends com.google.android.gms.common.data.f {
    String f();

    boolean g();

    int k();

    boolean l();

    String m();

    boolean n();
}
