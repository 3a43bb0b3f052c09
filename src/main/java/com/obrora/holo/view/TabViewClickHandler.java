/*
 * Handles a TabsView tab click. It reads the index from the Integer tag that rebuildTabs set,
 * notifies the listener if there is one, then stores the index and calls selectTab.
 */
package com.obrora.holo.view;

import android.view.View;

class TabViewClickHandler implements View.OnClickListener {
    final TabsView tabsView;

    TabViewClickHandler(TabsView tabsView) {
        this.tabsView = tabsView;
    }

    @Override
    public void onClick(View view) {
        int index = ((Integer)view.getTag()).intValue();
        if(tabsView.clickListener != null) {
            tabsView.clickListener.onTabSelected(index);
        }

        tabsView.selectedIndex = index;
        this.tabsView.selectTab(tabsView.selectedIndex);
    }
}
