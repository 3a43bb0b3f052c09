/*
 * Turns an interstitial ad reply into a dialog activity launch. Message what 10 carries a
 * JSONObject whose banner, width, height and sec fields are copied into extras for
 * AdlibDialogActivity, together with the full-screen flag. What 20, a missing field or a failed
 * launch each send what -1 to callback, when there is one. Other message codes are ignored.
 */
package com.rentanix.adlib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

final class InterstitialRequestHandler extends Handler {
	private final boolean fullScreen;
	private final boolean backAllowed;
	private final Context context;
	private final Handler callback;

	InterstitialRequestHandler(boolean full, boolean back, Context context, Handler callback) {
		fullScreen = full;
		backAllowed = back;
		this.context = context;
		this.callback = callback;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		JSONObject ad;
		switch (msg.what) {
		case 10:
			ad = (JSONObject) msg.obj;

			try {
				String banner   = ad.getString("banner");
				int    width    = ad.getInt("width");
				int    height   = ad.getInt("height");
				int    sec 		= ad.getInt("sec");

				Bundle bundle = new Bundle();
				bundle.putString("type",   "interstitial");
				bundle.putString("url",    banner);
				bundle.putInt("width",     width);
				bundle.putInt("height",    height);
				bundle.putInt("sec",       sec);
				bundle.putBoolean("isFull",fullScreen);
				// Only when back is not allowed is backSec set to 2500; otherwise the key is left
				// out entirely.
				if (!backAllowed) {
					bundle.putInt("backSec", 2500);
				}

				Intent intent = new Intent(context, AdlibDialogActivity.class);
				intent.putExtras(bundle);

				// Any exception from starting the activity also lands in the catch and is reported
				// as a failure.
				context.startActivity(intent);
			} catch (Exception e) {
				if (callback != null) {
					callback.sendMessage(Message.obtain(callback, -1, "ADLIBr"));
				}
			}

			break;
		case 20:
			if (callback != null) {
				callback.sendMessage(Message.obtain(callback, -1, "ADLIBr"));
			}

			break;
		}
	}
}
