/*
 * A long press on any history row turns on the list fragment's delete mode if it is off; the
 * pressed row is not checked, and returning false leaves the press unconsumed.
 */
package com.ralrerel.healthpedometer.activity;

import android.view.View;
import android.widget.AdapterView;

class ItemLongClickHandler implements AdapterView.OnItemLongClickListener {

    final PedometerListFragment fragment;

    ItemLongClickHandler(PedometerListFragment recordFragment) {
        fragment = recordFragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView parent, View view,
                                   int position, long id) {
        if (fragment.deleteMode == false) {
            fragment.setDeleteMode(true);
        }
        return false;
    }
}
