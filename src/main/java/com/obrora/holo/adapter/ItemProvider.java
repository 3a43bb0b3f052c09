/*
 * Supplies the tab count and the per-index views that TabsView lays out.
 */
package com.obrora.holo.adapter;

import android.view.View;

public interface ItemProvider {
    public int getCount();
    public View getItemView(int index);
}
