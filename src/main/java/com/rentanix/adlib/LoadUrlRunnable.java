/*
 * Loads the stored URL into the activity's web view when run, and does nothing if the view is
 * gone.
 */
package com.rentanix.adlib;

final class LoadUrlRunnable implements Runnable {
    LoadUrlRunnable(AdlibWebBrowserActivity.AndroidBridge bridge, String url) {
        this.bridge = bridge;
        this.url = url;
    }

    @Override
    public final void run() {
        try {
        	// Any exception from the lookup or the load is swallowed, so a failed load cannot
        	// crash the thread that runs this.
        	if(bridge.activity.webViewRef.get() != null) {
        		bridge.activity.webViewRef.get().loadUrl(url);
            }
        }
        catch(Exception exception) { }
    }

    final AdlibWebBrowserActivity.AndroidBridge bridge; 
    private final String url;
}
