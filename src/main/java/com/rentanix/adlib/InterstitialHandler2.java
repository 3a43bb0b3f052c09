package com.rentanix.adlib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

final class InterstitialHandler2 extends Handler {
	private final boolean fullScreen;
	private final boolean showBackButton;
	private final Context context;
	private final Handler callback;

	InterstitialHandler2(boolean full, boolean back, Context c, Handler h) {
		fullScreen = full;
		showBackButton = back;
		context = c;
		callback = h;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		JSONObject obj;
		switch (msg.what) {
		case 10:
			obj = (JSONObject) msg.obj;

			try {
				String banner   = obj.getString("banner");
				int    width    = obj.getInt("width");
				int    height   = obj.getInt("height");
				int    sec 		= obj.getInt("sec");

				Bundle bundle = new Bundle();
				bundle.putString("type",   "interstitial");
				bundle.putString("url",    banner);
				bundle.putInt("width",     width);
				bundle.putInt("height",    height);
				bundle.putInt("sec",       sec);
				bundle.putBoolean("isFull",fullScreen);
				if (!showBackButton) {
					bundle.putInt("backSec", 2500);
				}

				Intent intent = new Intent(context, AdlibDialogActivity.class);
				intent.putExtras(bundle);

				context.startActivity(intent);
			} catch (Exception e) {
				if (callback != null) {
					Message message3 = Message.obtain(callback, -1, "ADLIBr");
					callback.sendMessage(message3);
				}
			}

			break;
		case 20:
			if (callback != null) {
				Message message3 = Message.obtain(callback, -1, "ADLIBr");
				callback.sendMessage(message3);
			}

			break;
		}
	}
}
