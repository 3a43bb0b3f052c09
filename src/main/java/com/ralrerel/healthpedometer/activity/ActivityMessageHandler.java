/*
 * Forwards messages posted to this handler onto the pedometer activity; only
 * MSG_REQUEST_INTERSTITIAL triggers work, an interstitial ad request, and every other code is
 * dropped.
 */
package com.ralrerel.healthpedometer.activity;

import android.os.Handler;
import android.os.Message;

class ActivityMessageHandler extends Handler {

	ActivityMessageHandler(PedometerFragmentActivity pedometerActivity) {
		this.pedometerActivity = pedometerActivity;
	}

	final PedometerFragmentActivity pedometerActivity;

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case PedometerFragmentActivity.MSG_REQUEST_INTERSTITIAL:
			pedometerActivity.requestInterstitialAd();
			break;
		default:
			break;
		}
	}

}
