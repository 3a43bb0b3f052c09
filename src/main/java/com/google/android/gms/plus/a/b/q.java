/*
 * Maps row positions of a DataHolder to a_2 objects. The constructor decides once, from the
 * IsSafeParcelable flag, which of two ways every later lookup uses.
 */
package com.google.android.gms.plus.a.b;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.internal.kt;
import com.google.android.gms.internal.vs;

public final class q extends com.google.android.gms.common.data.b {

    private final com.google.android.gms.common.data.k b;
    
    public q(DataHolder holder) {
    	super(holder);
    	// A null holder.f() or a missing key counts as false, which leaves field b null.
    	if (holder.f() != null
    			&& holder.f().getBoolean("com.google.android.gms.plus.IsSafeParcelable", false)) {
    		b = new com.google.android.gms.common.data.k(holder, kt.a_3);
    	} else {
    		b = null;
    	}
    }

    public a_2 a(int position) {
    	return (b != null) ? (a_2) b.a(position) : new vs(a, position);
    }

    @Override
    public Object b(int position) {
    	return a(position);
    }
}
