package com.obrora.holo.view;

import android.view.View;
import android.widget.AdapterView;

/**
 * Called with the popup's anchor view so a listener shared by several anchors can tell them apart.
 */
public interface OnPopupItemClickListener {
    void onItemSelected(AdapterView parent, View view, int position, long id, View anchor);
}
