package com.rentanix.adlib;

final class BridgeCloseTask implements Runnable {
	final AdlibPopView.AndroidBridge bridge;

	BridgeCloseTask(AdlibPopView.AndroidBridge bridge) {
		this.bridge = bridge;
	}

	@Override
	public final void run() {
		bridge.popView.dismiss();
	}
}
