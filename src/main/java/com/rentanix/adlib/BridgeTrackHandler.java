package com.rentanix.adlib;

import android.os.Handler;
import android.os.Message;

final class BridgeTrackHandler extends Handler {
	final BridgeOpenTask task;
	BridgeTrackHandler(BridgeOpenTask btt) {
		task = btt;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		int what = msg.what;
	}
}
