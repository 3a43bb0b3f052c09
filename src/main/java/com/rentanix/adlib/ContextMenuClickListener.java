/*
 * Opens the browser activity's context menu, anchored on its menuButton view, when the attached
 * view is clicked.
 */
package com.rentanix.adlib;

import android.view.View;

final class ContextMenuClickListener implements android.view.View.OnClickListener {

    ContextMenuClickListener(AdlibWebBrowserActivity activity) {
    	this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
    	activity.openContextMenu(activity.menuButton);
    }

    final AdlibWebBrowserActivity activity;
}
