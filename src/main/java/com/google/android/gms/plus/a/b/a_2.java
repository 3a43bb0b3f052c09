/*
 * Declares an interface extending com.google.android.gms.common.data.f that is made only of
 * no-argument methods. They return String, int, boolean, raw List values, or the types h, i_2, c
 * and b. Most value-returning methods are declared next to a boolean method. q.a returns this
 * type.
 */
package com.google.android.gms.plus.a.b;

import java.util.List;

public interface a_2 extends com.google.android.gms.common.data.f {
    boolean A();

    String B();

    boolean C();

    h D();

    boolean F();

    boolean G();

    boolean H();

    String I();

    boolean J();

    i_2 K();

    boolean M();

    String N();

    boolean O();

    int P();

    boolean Q();

    List R();

    boolean T();

    List U();

    boolean W();

    int X();

    boolean Y();

    int Z();

    boolean aa();

    String ab();

    boolean ac();

    String ad();

    boolean ae();

    List af();

    boolean ah();

    boolean ai();

    boolean aj();

    String f();

    boolean g();

    boolean l();

    String m();

    boolean n();

    String o();

    boolean p();

    int q();

    boolean r();

    c s();

    boolean u();

    b u_();

    String v();

    boolean w();

    String x();

    boolean y();

    int z();
}
