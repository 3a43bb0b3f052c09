// Stand-in for the Play-services person row reference: person b of a DataHolder, each value read
// from the column named after its accessor.
package com.google.android.gms.internal;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.plus.a.b.a_2;
import com.google.android.gms.plus.a.b.b;
import com.google.android.gms.plus.a.b.c;
import com.google.android.gms.plus.a.b.h;
import com.google.android.gms.plus.a.b.i_2;

import java.util.List;

public final class vs implements a_2 {
    private final DataHolder a;
    private final int b;

    public vs(DataHolder a, int b) {
        this.a = a;
        this.b = b;
    }

    @SuppressWarnings("unchecked")
    private <T> T o(String column) {
        return (T) a.a(column, b);
    }

    private boolean t(String column) {
        return Boolean.TRUE.equals(o(column));
    }

    private int i(String column) {
        Integer value = o(column);
        return value != null ? value : 0;
    }

    @Override public boolean A() { return t("A"); }
    @Override public String B() { return o("B"); }
    @Override public boolean C() { return t("C"); }
    @Override public h D() { return o("D"); }
    @Override public boolean F() { return t("F"); }
    @Override public boolean G() { return t("G"); }
    @Override public boolean H() { return t("H"); }
    @Override public String I() { return o("I"); }
    @Override public boolean J() { return t("J"); }
    @Override public i_2 K() { return o("K"); }
    @Override public boolean M() { return t("M"); }
    @Override public String N() { return o("N"); }
    @Override public boolean O() { return t("O"); }
    @Override public int P() { return i("P"); }
    @Override public boolean Q() { return t("Q"); }
    @Override public List R() { return o("R"); }
    @Override public boolean T() { return t("T"); }
    @Override public List U() { return o("U"); }
    @Override public boolean W() { return t("W"); }
    @Override public int X() { return i("X"); }
    @Override public boolean Y() { return t("Y"); }
    @Override public int Z() { return i("Z"); }
    @Override public boolean aa() { return t("aa"); }
    @Override public String ab() { return o("ab"); }
    @Override public boolean ac() { return t("ac"); }
    @Override public String ad() { return o("ad"); }
    @Override public boolean ae() { return t("ae"); }
    @Override public List af() { return o("af"); }
    @Override public boolean ah() { return t("ah"); }
    @Override public boolean ai() { return t("ai"); }
    @Override public boolean aj() { return t("aj"); }
    @Override public String f() { return o("f"); }
    @Override public boolean g() { return t("g"); }
    @Override public boolean l() { return t("l"); }
    @Override public String m() { return o("m"); }
    @Override public boolean n() { return t("n"); }
    @Override public String o() { return o("o"); }
    @Override public boolean p() { return t("p"); }
    @Override public int q() { return i("q"); }
    @Override public boolean r() { return t("r"); }
    @Override public c s() { return o("s"); }
    @Override public boolean u() { return t("u"); }
    @Override public b u_() { return o("u_"); }
    @Override public String v() { return o("v"); }
    @Override public boolean w() { return t("w"); }
    @Override public String x() { return o("x"); }
    @Override public boolean y() { return t("y"); }
    @Override public int z() { return i("z"); }
}
