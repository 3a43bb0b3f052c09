package com.ralrerel.healthpedometer.dialog;

import android.view.View;
import android.widget.AdapterView;

class ListPopupItemClickListener implements AdapterView.OnItemClickListener {

    final ListPopup popup;
    ListPopupItemClickListener(ListPopup popup)
    {
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        if(popup.itemSelectListener != null)
            popup.itemSelectListener.onItemSelected(((ListPopupItem)popup.items.get(position)).itemId);
        popup.popupWindow.dismiss();
    }
}
