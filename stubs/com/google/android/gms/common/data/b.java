// Stand-in for the Play-services data buffer: the base of the buffers over a DataHolder.
package com.google.android.gms.common.data;

public abstract class b {
    protected final DataHolder a;

    protected b(DataHolder holder) {
        this.a = holder;
    }

    public abstract Object b(int position);
}
