/*
 * On popup dismissal, clears ListPopup's window reference and removes its layout listener from the
 * anchor's tree.
 */
package com.ralrerel.healthpedometer.dialog;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

class ListPopupDismissListener implements PopupWindow.OnDismissListener {


    final ListPopup popup;
    ListPopupDismissListener(ListPopup popup)
    {
        this.popup = popup;
    }

    @Override
    public void onDismiss()
    {
        if(popup.popupWindow != null)
        {
            popup.popupWindow = null;
            ViewTreeObserver observer = popup.anchorView.getViewTreeObserver();
            // Removing a listener from a dead observer throws, so removal happens only while it is
            // alive.
            if(observer.isAlive())
                observer.removeGlobalOnLayoutListener(popup.layoutListener);
        }
    }
}
