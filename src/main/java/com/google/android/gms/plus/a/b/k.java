/*
 * Interface extending common.data.f in which each String method is followed by a boolean. Booleans
 * r and s come between them, and int x is followed by boolean y.
 */
package com.google.android.gms.plus.a.b;

public interface k extends com.google.android.gms.common.data.f {
    String f();

    boolean g();

    String j();

    boolean k();

    String l();

    boolean m();

    String n();

    boolean o();

    String p();

    boolean q();

    boolean r();

    boolean s();

    String t();

    boolean u();

    String v();

    boolean w();

    int x();

    boolean y();
}
