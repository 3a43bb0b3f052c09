package com.rentanix.adlib;

import android.os.Handler;
import android.os.Message;

final class BridgeOpenWebHandler extends Handler {
	final BridgeOpenWebTask task;
	BridgeOpenWebHandler(BridgeOpenWebTask btt) {
		task = btt;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		int what = msg.what;
	}
}
