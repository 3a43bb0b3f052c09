/*
 * Finishes the browser activity when the attached view is clicked, without checking web history
 * first.
 */
package com.rentanix.adlib;

import android.view.View;

final class CloseClickListener implements android.view.View.OnClickListener {
    CloseClickListener(AdlibWebBrowserActivity activity) {
    	this.activity = activity;
    }

    @Override
    public final void onClick(View view) {   
    	activity.finish();
    }

    final AdlibWebBrowserActivity activity;
}
