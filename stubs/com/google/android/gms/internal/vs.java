// Stand-in for the Play-services person row reference: the person in one row of a DataHolder, each value read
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
    private final DataHolder holder;
    private final int row;

    public vs(DataHolder holder, int row) {
        this.holder = holder;
        this.row = row;
    }

    @SuppressWarnings("unchecked")
    private <T> T get(String column) {
        return (T) holder.a(column, row);
    }

    private boolean getBoolean(String column) {
        return Boolean.TRUE.equals(get(column));
    }

    private int getInt(String column) {
        Integer value = get(column);
        return value != null ? value : 0;
    }

    @Override public boolean A() { return getBoolean("A"); }
    @Override public String B() { return get("B"); }
    @Override public boolean C() { return getBoolean("C"); }
    @Override public h D() { return get("D"); }
    @Override public boolean F() { return getBoolean("F"); }
    @Override public boolean G() { return getBoolean("G"); }
    @Override public boolean H() { return getBoolean("H"); }
    @Override public String I() { return get("I"); }
    @Override public boolean J() { return getBoolean("J"); }
    @Override public i_2 K() { return get("K"); }
    @Override public boolean M() { return getBoolean("M"); }
    @Override public String N() { return get("N"); }
    @Override public boolean O() { return getBoolean("O"); }
    @Override public int P() { return getInt("P"); }
    @Override public boolean Q() { return getBoolean("Q"); }
    @Override public List R() { return get("R"); }
    @Override public boolean T() { return getBoolean("T"); }
    @Override public List U() { return get("U"); }
    @Override public boolean W() { return getBoolean("W"); }
    @Override public int X() { return getInt("X"); }
    @Override public boolean Y() { return getBoolean("Y"); }
    @Override public int Z() { return getInt("Z"); }
    @Override public boolean aa() { return getBoolean("aa"); }
    @Override public String ab() { return get("ab"); }
    @Override public boolean ac() { return getBoolean("ac"); }
    @Override public String ad() { return get("ad"); }
    @Override public boolean ae() { return getBoolean("ae"); }
    @Override public List af() { return get("af"); }
    @Override public boolean ah() { return getBoolean("ah"); }
    @Override public boolean ai() { return getBoolean("ai"); }
    @Override public boolean aj() { return getBoolean("aj"); }
    @Override public String f() { return get("f"); }
    @Override public boolean g() { return getBoolean("g"); }
    @Override public boolean l() { return getBoolean("l"); }
    @Override public String m() { return get("m"); }
    @Override public boolean n() { return getBoolean("n"); }
    @Override public String o() { return get("o"); }
    @Override public boolean p() { return getBoolean("p"); }
    @Override public int q() { return getInt("q"); }
    @Override public boolean r() { return getBoolean("r"); }
    @Override public c s() { return get("s"); }
    @Override public boolean u() { return getBoolean("u"); }
    @Override public b u_() { return get("u_"); }
    @Override public String v() { return get("v"); }
    @Override public boolean w() { return getBoolean("w"); }
    @Override public String x() { return get("x"); }
    @Override public boolean y() { return getBoolean("y"); }
    @Override public int z() { return getInt("z"); }
}
