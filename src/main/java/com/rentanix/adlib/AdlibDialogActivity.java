package com.rentanix.adlib;

import android.os.Bundle;
import android.os.SystemClock;

/*
 * ------------------------------------------------------------------
 * the interstitial as InterstitialRequestHandler starts it: the extras
 * "url", "width", "height" (whole screen when "isFull"), "sec" (shown
 * for so long) and "backSec" (Back does nothing for so many ms)
 * ------------------------------------------------------------------
 */
public class AdlibDialogActivity extends AdlibInterstitialActivity {
	private long backAllowedAt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Bundle extras = getIntent().getExtras();
		boolean full = extras.getBoolean("isFull");
		AdlibConfig.getInstance().preInterstitialView = new AdlibPreInterstitialView(this, extras.getString("url"),
				full ? 0 : extras.getInt("width"), full ? 0 : extras.getInt("height"));
		super.onCreate(savedInstanceState);
		AdlibConfig.getInstance().preInterstitialView = null;
		backAllowedAt = SystemClock.uptimeMillis() + extras.getInt("backSec");
	}

	@Override
	public void onBackPressed() {
		if (SystemClock.uptimeMillis() >= backAllowedAt)
			super.onBackPressed();
	}
}
