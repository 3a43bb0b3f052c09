/*
 * On each layout pass of the anchor's tree, re-measures an open ListPopup and moves and resizes
 * its window to match.
 */
package com.ralrerel.healthpedometer.dialog;

import android.view.ViewTreeObserver;

class ListPopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final ListPopup popup;
    ListPopupLayoutListener(ListPopup popup)
    {
        this.popup = popup;
    }

    @Override
    public void onGlobalLayout()
    {
        // Skips passes after dismissal, when the window is null.
        if(popup.popupWindow != null)
        {
            popup.measureContent();
            popup.popupWindow.update(popup.anchorView, popup.horizontalOffset, popup.verticalOffset, popup.popupWidth, popup.popupHeight);
        }
    }
}
