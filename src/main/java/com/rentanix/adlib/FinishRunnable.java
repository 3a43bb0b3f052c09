/*
 * Finishes the bridge's activity when run, whatever the web view's history, unlike
 * BackOrFinishRunnable.
 */
package com.rentanix.adlib;

final class FinishRunnable implements Runnable {
    FinishRunnable(AdlibWebBrowserActivity.AndroidBridge bridge) {
    	this.bridge = bridge;
    }

    @Override
    public final void run() {
       bridge.activity.finish();
    }
   
    final AdlibWebBrowserActivity.AndroidBridge bridge;
}
