/*
 * Dismisses the owning popup on the first key-down of the Menu key and consumes that event;
 * repeats, key-ups and other keys pass through unconsumed.
 */
package com.obrora.holo.view;

import android.view.KeyEvent;
import android.view.View;

class PopupKeyHandler implements View.OnKeyListener {
    final ListPopup popup;

    PopupKeyHandler(ListPopup popup) {
        this.popup = popup;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        boolean consume = false;
        if(keyCode == KeyEvent.KEYCODE_MENU && event.getRepeatCount() == 0 && event.getAction() == KeyEvent.ACTION_DOWN) {
            this.popup.dismissPopup();
            consume = true;
        }

        return consume;
    }
}
