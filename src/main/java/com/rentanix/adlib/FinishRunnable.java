package com.rentanix.adlib;

final class FinishRunnable implements Runnable {
    FinishRunnable(AdlibWebBrowserActivity.AndroidBridge adlibwebbrowseractivity) {
    	bridge = adlibwebbrowseractivity;
    }

    @Override
    public final void run() {
       bridge.activity.finish();
    }
   
    final AdlibWebBrowserActivity.AndroidBridge bridge;
}
