package com.ralrerel.healthpedometer.dialog;

import android.view.View;
import android.widget.AdapterView;

class ListPopupItemClickListener implements AdapterView.OnItemClickListener {

    final ListPopup popup;
    ListPopupItemClickListener(ListPopup listpopup)
    {
        popup = listpopup;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        if(popup.itemSelectListener != null)
            popup.itemSelectListener.onItemSelected(((ListPopupItem)popup.items.get(i)).itemId);
        popup.popupWindow.dismiss();
    }
}
