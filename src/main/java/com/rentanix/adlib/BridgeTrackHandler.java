/*
 * Receives the tracking reply for BridgeOpenTask; handleMessage discards every message.
 */
package com.rentanix.adlib;

import android.os.Handler;
import android.os.Message;

final class BridgeTrackHandler extends Handler {
	final BridgeOpenTask task;
	BridgeTrackHandler(BridgeOpenTask task) {
		this.task = task;
	}
	
	@Override
	public final void handleMessage(Message msg) {
	}
}
