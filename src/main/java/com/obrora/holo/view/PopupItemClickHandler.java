/*
 * Sends a tapped popup row, together with the popup's anchor view, to the popup's item listener
 * and then dismisses the popup. The listener therefore runs while the popup is still showing.
 */
package com.obrora.holo.view;

import android.view.View;
import android.widget.AdapterView;

class PopupItemClickHandler implements AdapterView.OnItemClickListener {
    final ListPopup popup;

    PopupItemClickHandler(ListPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        this.popup.itemClickListener.onItemSelected(adapterView, view, position, id, this.popup.anchorView);
        this.popup.dismissPopup();
    }
}
