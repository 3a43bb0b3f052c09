// Stand-in for the Play-services DataHolder: rows of values by column name, and a metadata Bundle.
package com.google.android.gms.common.data;

import android.os.Bundle;

public final class DataHolder {
    private final Bundle[] rows;
    private final Bundle metadata;

    public DataHolder(Bundle[] rows, Bundle metadata) {
        this.rows = rows;
        this.metadata = metadata;
    }

    public Object a(String column, int row) {
        return rows[row].get(column);
    }

    public Bundle f() {
        return metadata;
    }
}
