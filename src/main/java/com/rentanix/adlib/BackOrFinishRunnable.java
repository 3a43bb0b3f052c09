/*
 * Steps the activity's web view back one page when it has history, and otherwise finishes the
 * activity.
 */
package com.rentanix.adlib;

final class BackOrFinishRunnable implements Runnable {
    BackOrFinishRunnable(AdlibWebBrowserActivity.AndroidBridge bridge) {
    	this.bridge = bridge;
    }

    @Override
    public final void run() {       
       // get() may return null once the view is gone, and a null view or empty history both fall
       // through to finish().
       if(bridge.activity.webViewRef.get() != null
       && bridge.activity.webViewRef.get().canGoBack()) {
           bridge.activity.goBack();
       }
       else {
           bridge.activity.finish();    	   
       }
    }

    final AdlibWebBrowserActivity.AndroidBridge bridge;
}
