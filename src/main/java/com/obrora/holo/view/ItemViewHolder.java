/*
 * Caches a popup row's icon and title so recycled rows skip findViewById.
 */
package com.obrora.holo.view;

import android.widget.ImageView;
import android.widget.TextView;

class ItemViewHolder {
    ImageView icon;
    TextView title;
}
