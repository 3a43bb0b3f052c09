package com.ralrerel.healthpedometer.activity;

import android.view.View;
import android.widget.AdapterView;

class ItemLongClickHandler implements AdapterView.OnItemLongClickListener {

    final PedometerListFragment fragment;

    ItemLongClickHandler(PedometerListFragment recordfragment) {
        fragment = recordfragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView paramAdapterView, View paramView,
                                   int paramInt, long paramLong) {
        if (fragment.deleteMode == false) {
            fragment.setDeleteMode(true);
        }
        return false;
    }
}
