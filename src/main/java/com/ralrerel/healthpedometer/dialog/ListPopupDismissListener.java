package com.ralrerel.healthpedometer.dialog;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

class ListPopupDismissListener implements PopupWindow.OnDismissListener {


    final ListPopup popup;
    ListPopupDismissListener(ListPopup listpopup)
    {
        popup = listpopup;
    }

    @Override
    public void onDismiss()
    {
        if(popup.popupWindow != null)
        {
            popup.popupWindow = null;
            ViewTreeObserver viewtreeobserver = popup.anchorView.getViewTreeObserver();
            if(viewtreeobserver.isAlive())
                viewtreeobserver.removeGlobalOnLayoutListener(popup.layoutListener);
        }
    }
}
