package com.ralrerel.healthpedometer.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eunse.youyangjibu.R;

class ListPopupAdapter extends BaseAdapter {

    final ListPopup popup;

    ListPopupAdapter(ListPopup listpopup)
    {
        popup = listpopup;
    }

    @Override
    public int getCount()
    {
        return popup.items.size();
    }

    @Override
    public Object getItem(int i)
    {
        return popup.items.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        return (long)((ListPopupItem)popup.items.get(i)).itemId;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        if(view == null)
            view = LayoutInflater.from(popup.context).inflate(R.layout.popup_list_item, null);
        ((TextView)view.findViewById(android.R.id.text1)).setText(((ListPopupItem)popup.items.get(i)).label);
        return view;
    }
}
