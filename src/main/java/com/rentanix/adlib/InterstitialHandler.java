package com.rentanix.adlib;

import android.os.Handler;
import android.os.Message;

// the interstitial's view asks to close
final class InterstitialHandler extends Handler {
	final AdlibInterstitialActivity activity;

	InterstitialHandler(AdlibInterstitialActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		activity.closeDelayed();
	}
}
