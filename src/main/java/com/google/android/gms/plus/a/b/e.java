/*
 * Interface extending common.data.f with int, String and int methods, each followed by a boolean.
 */
package com.google.android.gms.plus.a.b;

public interface e extends com.google.android.gms.common.data.f {
    int f();

    boolean g();

    String j();

    boolean k();

    int l();

    boolean m();
}
