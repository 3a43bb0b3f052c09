/*
 * Adapter that feeds ListPopup's item list to its ListView, one text row per item.
 */
package com.ralrerel.healthpedometer.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eunse.youyangjibu.R;

class ListPopupAdapter extends BaseAdapter {

    final ListPopup popup;

    ListPopupAdapter(ListPopup popup)
    {
        this.popup = popup;
    }

    @Override
    public int getCount()
    {
        return popup.items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return popup.items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Row ids are the items' own ids rather than positions, so click handlers receive itemId
        // as the id argument.
        return ((ListPopupItem)popup.items.get(position)).itemId;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        // Recycled rows are reused; new ones are inflated without a parent, and only their text1
        // label is set.
        if(view == null)
            view = LayoutInflater.from(popup.context).inflate(R.layout.popup_list_item, null);
        ((TextView)view.findViewById(android.R.id.text1)).setText(((ListPopupItem)popup.items.get(position)).label);
        return view;
    }
}
