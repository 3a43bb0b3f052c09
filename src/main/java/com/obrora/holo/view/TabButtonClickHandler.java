/*
 * Handles a click on one tab of a ButtonTabsView. It passes this handler's fixed index to the
 * selection listener if one is set, then stores that index as selectedIndex and calls
 * updateSelection.
 */
package com.obrora.holo.view;

import android.view.View;

class TabButtonClickHandler implements View.OnClickListener {
    final ButtonTabsView tabs;
    private final int index;

    TabButtonClickHandler(ButtonTabsView tabs, int index) {
        this.tabs = tabs;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if(this.tabs.selectionListener != null) {
            this.tabs.selectionListener.onSelectionChanged(this.index);
        }

        this.tabs.selectedIndex = this.index;
        this.tabs.updateSelection(this.tabs.selectedIndex);
    }
}
