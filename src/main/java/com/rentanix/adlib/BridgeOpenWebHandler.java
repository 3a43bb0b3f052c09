/*
 * Receives the reply to the tracking request sent by BridgeOpenWebTask and discards every message.
 */
package com.rentanix.adlib;

import android.os.Handler;
import android.os.Message;

final class BridgeOpenWebHandler extends Handler {
	final BridgeOpenWebTask task;
	BridgeOpenWebHandler(BridgeOpenWebTask task) {
		this.task = task;
	}
	
	@Override
	public final void handleMessage(Message msg) {
	}
}
