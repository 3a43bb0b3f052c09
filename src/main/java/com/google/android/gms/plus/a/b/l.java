/*
 * Constant holder with ints a = 0 and b = 1; the private constructor blocks instantiation.
 */
package com.google.android.gms.plus.a.b;

public final class l {
    public static final int a = 0;
    public static final int b = 1;

    private l() {
    }
}
