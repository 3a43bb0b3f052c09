/*
 * Relays ad load outcomes to the view's listener on this handler's thread: what -1 reports a
 * failure and what 1 a success, while other codes and a null listener are ignored.
 */
package com.rentanix.adlib;

import android.os.Handler;
import android.os.Message;

final class AdViewHandler extends Handler {
	final AdlibAdView adView;

	AdViewHandler(AdlibAdView adView) {
		this.adView = adView;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		// Any exception thrown by the listener is swallowed, so the message loop keeps running.
		try {
			switch (msg.what) {
			case -1:
			  if (adView.listener != null) {
				adView.listener.onFailedToReceiveAd();
			  }
			  break;
			case 1:
			  if (adView.listener != null) {
				adView.listener.onReceiveAd();
			  }
			  break;
			}
		} catch (Exception e) {
		}
	}
}
