/*
 * Constant holder with one int, a = 0; the private constructor blocks instantiation.
 */
package com.google.android.gms.plus.a.b;

public final class f {
    public static final int a = 0;

    private f() {
    }
}
